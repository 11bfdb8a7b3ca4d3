package com.dralatec.levelup.events;

/**
 * Posted when a score's latest value changes.
 */
public class LatestScoreChangedEvent {
    public final String ScoreId;

    /**
     * Carries only the id, not the new score.
     */
    public LatestScoreChangedEvent(String scoreId) {
        this.ScoreId = scoreId;
    }
}
