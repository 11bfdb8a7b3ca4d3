package com.dralatec.levelup.events;

/**
 * Posted when a level ends.
 */
public class LevelEndedEvent {
    public final String LevelId;

    /**
     * Carries only the id, not the durations or counts.
     */
    public LevelEndedEvent(String levelId) {
        this.LevelId = levelId;
    }
}
