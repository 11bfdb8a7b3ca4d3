package com.dralatec.levelup.data;

/**
 * The latest and record values that the level module stores for each score.
 */
public class ScoreStorage {

    /**
     * A missing score reads as 0.0, the same as a stored zero.
     */
    public static double getLatestScore(String scoreId) {
        return NumberStorage.getDouble("dralatec.levelup.scores." + scoreId + ".latest");
    }

    public static double getRecordScore(String scoreId) {
        return NumberStorage.getDouble("dralatec.levelup.scores." + scoreId + ".record");
    }
}
