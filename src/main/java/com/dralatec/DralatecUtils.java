package com.dralatec;

import android.util.Log;

/**
 * Logging shared by the game's modules.
 */
public class DralatecUtils {

    /**
     * Both methods write to the platform log under the caller's tag.
     */
    public static void LogDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LogError(String tag, String message) {
        Log.e(tag, message);
    }
}
