package com.dralatec.levelup.data;

/**
 * The completions that the level module stores for each mission.
 */
public class MissionStorage {

    public static int getTimesCompleted(String missionId) {
        return (int) NumberStorage.getLong("dralatec.levelup.missions." + missionId + ".timesCompleted");
    }

    /**
     * Completed once the count is above 0; a missing count reads as 0, so false.
     */
    public static boolean isCompleted(String missionId) {
        return getTimesCompleted(missionId) > 0;
    }
}
