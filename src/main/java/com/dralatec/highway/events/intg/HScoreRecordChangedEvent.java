package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a score's record changed.
 */
public class HScoreRecordChangedEvent extends HighwayIntgEvent {

    /**
     * A NaN or infinite record is rejected by JSON and only logged.
     */
    public HScoreRecordChangedEvent(String scoreId, double recordScore) {
        super("scoreRecordChanged");
        put("scoreId", scoreId);
        put("recordScore", recordScore);
    }
}
