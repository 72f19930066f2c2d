/*
 * Stand-in for the crashlib Logger (com.app.crashlib.logger), a private library no registry
 * serves; written from this app's callers. Writes to the Android log.
 */
package com.app.crashlib.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
