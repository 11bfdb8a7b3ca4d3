/*
 * Reads and writes string values by key in one private SharedPreferences file, which is looked up
 * through the app context on each call, so DralatecApp.onCreate must have run first.
 */
package com.dralatec.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralatec.DralatecApp;

/**
 * The key-value store that the game's modules keep their data in.
 */
public class KeyValueStorage {
    private static final String PREFS_NAME = "dralatec.kvs";

    public static String getValue(String key) {
        // Returns null for a key that was never set.
        return getPrefs().getString(key, null);
    }

    public static void setValue(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    private static SharedPreferences getPrefs() {
        return DralatecApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
