/*
 * Passes Highway's debug and error messages straight to Android's Log under the caller's tag.
 */
package com.dralatec.highway;

import android.util.Log;

/**
 * Highway's logging.
 */
public class HighwayLogUtils {

    public static void LogDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LogError(String tag, String message) {
        Log.e(tag, message);
    }
}
