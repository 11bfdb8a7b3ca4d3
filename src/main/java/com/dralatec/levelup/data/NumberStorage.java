package com.dralatec.levelup.data;

import android.text.TextUtils;

import com.dralatec.data.KeyValueStorage;

/**
 * Reads the level module's numbers from KeyValueStorage; a missing value is 0.
 */
class NumberStorage {

    /**
     * A missing or empty value reads as 0; a non-numeric stored value throws
     * NumberFormatException.
     */
    static long getLong(String key) {
        String value = KeyValueStorage.getValue(key);
        return TextUtils.isEmpty(value) ? 0L : Long.parseLong(value);
    }

    static double getDouble(String key) {
        String value = KeyValueStorage.getValue(key);
        return TextUtils.isEmpty(value) ? 0d : Double.parseDouble(value);
    }
}
