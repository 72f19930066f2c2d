/*
 * The app's one SharedPreferences store (PREFERENCE_NAME): strings, booleans and objects kept as
 * JSON. removePreference wipes it all (logout, clear cache).
 */
package com.like.longshaolib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.like.longshaolib.app.LongshaoAPP;

public class PreferenceUtil {

    public static final String PREFERENCE_NAME = "longshao_preference";

    private static final PreferenceUtil INSTANCE = new PreferenceUtil();

    private PreferenceUtil() {
    }

    public static PreferenceUtil getIntance() {
        return INSTANCE;
    }

    /**
     * The store of the current application context (looked up on each call, so it follows the
     * context LongshaoAPP was last configured with).
     */
    public SharedPreferences getPreferences() {
        return LongshaoAPP.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putObject(String key, Object value) {
        putString(key, value == null ? null : GSONUtil.toJson(value));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key, null);
        return json == null ? null : GSONUtil.getEntity(json, clazz);
    }

    public void removePreference() {
        getPreferences().edit().clear().apply();
    }
}
