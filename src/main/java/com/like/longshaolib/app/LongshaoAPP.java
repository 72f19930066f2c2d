/*
 * The app configuration: the application's Application class sets it up once at start,
 * LongshaoAPP.init(context).withApiHost(host).configure(), and the rest of the app reads it back
 * through getConfiguration (API_HOST is the base of every request and image path) and
 * getApplicationContext.
 */
package com.like.longshaolib.app;

import android.content.Context;

import com.like.longshaolib.app.config.ConfigType;

import java.util.EnumMap;
import java.util.Map;

public final class LongshaoAPP {

    private static final Map<ConfigType, Object> CONFIGS = new EnumMap<>(ConfigType.class);
    private final Map<ConfigType, Object> pending = new EnumMap<>(ConfigType.class);

    private LongshaoAPP(Context context) {
        pending.put(ConfigType.APPLICATION_CONTEXT, context.getApplicationContext());
    }

    public static LongshaoAPP init(Context context) {
        return new LongshaoAPP(context);
    }

    public LongshaoAPP withApiHost(String host) {
        pending.put(ConfigType.API_HOST, host);
        return this;
    }

    public void configure() {
        synchronized (CONFIGS) {
            CONFIGS.putAll(pending);
        }
    }

    public static Object getConfiguration(ConfigType key) {
        synchronized (CONFIGS) {
            return CONFIGS.get(key);
        }
    }

    public static Context getApplicationContext() {
        return (Context) getConfiguration(ConfigType.APPLICATION_CONTEXT);
    }
}
