package com.dralatec.levelup.events;

/**
 * Posted when a world is given a reward.
 */
public class WorldAssignedRewardEvent {
    public final String WorldId;

    /**
     * Carries only the id, not the reward.
     */
    public WorldAssignedRewardEvent(String worldId) {
        this.WorldId = worldId;
    }
}
