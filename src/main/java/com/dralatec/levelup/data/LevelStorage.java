/*
 * Reads a level's stored counts and durations through NumberStorage, under keys built from the
 * level id and a field name; a value that was never stored reads as 0.
 */
package com.dralatec.levelup.data;

/**
 * The play counts and durations that the level module stores for each level.
 */
public class LevelStorage {

    public static int getTimesPlayed(String levelId) {
        // The stored long is cast to int, so only its low 32 bits are kept.
        return (int) NumberStorage.getLong(keyLevels(levelId, "timesPlayed"));
    }

    public static int getTimesStarted(String levelId) {
        return (int) NumberStorage.getLong(keyLevels(levelId, "timesStarted"));
    }

    public static long getLastDurationMillis(String levelId) {
        return NumberStorage.getLong(keyLevels(levelId, "lastDuration"));
    }

    public static long getFastestDurationMillis(String levelId) {
        return NumberStorage.getLong(keyLevels(levelId, "fastest"));
    }

    public static long getSlowestDurationMillis(String levelId) {
        return NumberStorage.getLong(keyLevels(levelId, "slowest"));
    }

    /**
     * For example, level "l1" with "fastest" gives dralatec.levelup.levels.l1.fastest.
     */
    private static String keyLevels(String levelId, String postfix) {
        return "dralatec.levelup.levels." + levelId + "." + postfix;
    }
}
