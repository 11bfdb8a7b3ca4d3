package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a world was completed.
 */
public class HWorldCompletedEvent extends HighwayIntgEvent {

    /**
     * completed is always present; a null worldId is left out.
     */
    public HWorldCompletedEvent(String worldId, boolean completed) {
        super("worldCompleted");
        put("worldId", worldId);
        put("completed", completed);
    }
}
