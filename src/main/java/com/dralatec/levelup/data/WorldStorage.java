package com.dralatec.levelup.data;

import com.dralatec.data.KeyValueStorage;

/**
 * The completion and reward that the level module stores for each world.
 */
public class WorldStorage {

    /**
     * Only "true", in any letter case, counts; a missing value or any other text is false.
     */
    public static boolean isCompleted(String worldId) {
        return Boolean.parseBoolean(KeyValueStorage.getValue("dralatec.levelup.worlds." + worldId + ".completed"));
    }

    /**
     * Null when no reward was stored.
     */
    public static String getAssignedReward(String worldId) {
        return KeyValueStorage.getValue("dralatec.levelup.worlds." + worldId + ".assignedReward");
    }
}
