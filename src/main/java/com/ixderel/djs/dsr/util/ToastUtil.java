package com.ixderel.djs.dsr.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for screens that are not longshaolib fragments.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
