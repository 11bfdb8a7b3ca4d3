package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a score's latest value changed.
 */
public class HLatestScoreChangedEvent extends HighwayIntgEvent {

    /**
     * A NaN or infinite score is rejected by JSON and only logged.
     */
    public HLatestScoreChangedEvent(String scoreId, double latestScore) {
        super("latestScoreChanged");
        put("scoreId", scoreId);
        put("latestScore", latestScore);
    }
}
