package com.dralatec.levelup.events;

/**
 * Posted when a level starts.
 */
public class LevelStartedEvent {
    public final String LevelId;

    /**
     * Carries only the id, not the play counts.
     */
    public LevelStartedEvent(String levelId) {
        this.LevelId = levelId;
    }
}
