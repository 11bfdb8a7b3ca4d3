package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a world was given a reward.
 */
public class HWorldAssignedRewardEvent extends HighwayIntgEvent {

    /**
     * Either value, if null, is left out of the posted data.
     */
    public HWorldAssignedRewardEvent(String worldId, String assignedReward) {
        super("worldAssignedReward");
        put("worldId", worldId);
        put("assignedReward", assignedReward);
    }
}
