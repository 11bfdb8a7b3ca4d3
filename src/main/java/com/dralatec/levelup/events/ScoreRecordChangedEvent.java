package com.dralatec.levelup.events;

/**
 * Posted when a score's record changes.
 */
public class ScoreRecordChangedEvent {
    public final String ScoreId;

    /**
     * Carries only the id, not the new record.
     */
    public ScoreRecordChangedEvent(String scoreId) {
        this.ScoreId = scoreId;
    }
}
