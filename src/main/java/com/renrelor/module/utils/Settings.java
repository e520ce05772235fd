/*
 * Wraps one private SharedPreferences file named settings, opened by init. Its typed getters
 * return the caller's default for a missing key. Each setter writes a single value asynchronously
 * through apply, so a read right after a put already sees the new value. init must run before any
 * other call.
 */
package com.renrelor.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in one SharedPreferences file.
 */
public abstract class Settings {
    private static SharedPreferences mPrefs;

    public static void init(Context context) {
        mPrefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return mPrefs.getInt(key, def);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return mPrefs.getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return mPrefs.getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    /**
     * A null value is stored as null; any other object as its text.
     */
    public static void putString(String key, Object value) {
        // String.valueOf turns 42 into "42". On an Android editor, putString with null removes the
        // key, so a later read returns the default.
        mPrefs.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
