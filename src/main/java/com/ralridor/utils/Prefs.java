/*
 * Wraps one private preferences file: loadPrefs opens it, the save overloads write strings or
 * booleans, the getters read them back with a caller default, and clearAll empties the file.
 */
package com.ralridor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (one SharedPreferences file) behind SessionKeys and PermissionKeys.
 */
public class Prefs {
    private static final String NAME = "prefs";
    private final SharedPreferences preferences;

    private Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Prefs loadPrefs(Context context) {
        // Every instance opened with any Context reads and writes the same file under NAME, so a
        // value saved through one instance is seen by all.
        return new Prefs(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public void save(String key, String value) {
        // apply writes to disk in the background, but the new value is readable at once.
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        String value = preferences.getString(key, defaultValue);
        // A null read always becomes defaultValue.
        return value == null ? defaultValue : value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void clearAll() {
        // Removes every key in the file, whichever instance wrote it.
        preferences.edit().clear().apply();
    }
}
