/*
 * Builds the levelEnded event from a level's id, whether it was completed, its play and start
 * counts, and its last, fastest and slowest durations in milliseconds, each under its own key.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a level ended.
 */
public class HLevelEndedEvent extends HighwayIntgEvent {

    public HLevelEndedEvent(String levelId, boolean completed, int timesPlayed, int timesStarted, long lastDurationMillis, long fastestDurationMillis, long slowestDurationMillis) {
        super("levelEnded");
        put("levelId", levelId);
        put("completed", completed);
        put("timesPlayed", timesPlayed);
        put("timesStarted", timesStarted);
        put("lastDurationMillis", lastDurationMillis);
        put("fastestDurationMillis", fastestDurationMillis);
        put("slowestDurationMillis", slowestDurationMillis);
    }
}
