package com.dralatec.levelup.events;

/**
 * Posted when a world is completed.
 */
public class WorldCompletedEvent {
    public final String WorldId;

    /**
     * Carries only the id, not the completed flag.
     */
    public WorldCompletedEvent(String worldId) {
        this.WorldId = worldId;
    }
}
