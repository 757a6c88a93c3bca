/*
 * A process-wide SharedPreferences wrapper: init builds the single instance over one file, and
 * getInstance hands it out, returning null until init has run (the Application does this in
 * onCreate).
 */
package com.lannelix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value cache (SharedPreferences), initialised once with the Application context.
 * A key never set reads as "".
 */
public class XShareCacheUtils {

    private static final String FILE_NAME = "x_share_cache";
    private static XShareCacheUtils instance;
    private final SharedPreferences preferences;

    private XShareCacheUtils(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // A second init replaces the instance, but it reads and writes the same file, so stored
        // values remain.
        instance = new XShareCacheUtils(context.getApplicationContext());
    }

    public static XShareCacheUtils getInstance() {
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk later, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Reads through getAll, so a value of any stored type comes back as stored; get("k", 0) gives
     * 0 until "k" is put, then the String.
     */
    public Object get(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
