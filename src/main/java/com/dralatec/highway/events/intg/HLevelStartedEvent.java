/*
 * Builds the levelStarted event from a level's id, its play and start counts, and its fastest and
 * slowest durations in milliseconds; unlike levelEnded, it has no last duration and no completion
 * flag.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a level started.
 */
public class HLevelStartedEvent extends HighwayIntgEvent {

    public HLevelStartedEvent(String levelId, int timesPlayed, int timesStarted, long fastestDurationMillis, long slowestDurationMillis) {
        super("levelStarted");
        put("levelId", levelId);
        put("timesPlayed", timesPlayed);
        put("timesStarted", timesStarted);
        put("fastestDurationMillis", fastestDurationMillis);
        put("slowestDurationMillis", slowestDurationMillis);
    }
}
