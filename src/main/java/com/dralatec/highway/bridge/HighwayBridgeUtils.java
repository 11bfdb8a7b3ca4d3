/*
 * Reads the public static VERSION field of the named class by reflection and passes it to
 * Highway.addVersion under the given key.
 */
package com.dralatec.highway.bridge;

import com.dralatec.highway.Highway;
import com.dralatec.highway.HighwayLogUtils;

/**
 * Records the versions of the game's modules with Highway.
 */
public class HighwayBridgeUtils {
    private static final String TAG = "DRALATEC HighwayBridgeUtils";

    public static void addVersionToHighway(String key, String className) {
        try {
            // Any failure, such as a class that isn't present, no such field or a value that isn't
            // a String, is only logged at debug level, and Highway carries on without that
            // version.
            String version = (String) Class.forName(className).getField("VERSION").get(null);
            Highway.getInstance().addVersion(key, version);
        } catch (Exception e) {
            HighwayLogUtils.LogDebug(TAG, "No version of " + className + " for Highway: " + e);
        }
    }
}
