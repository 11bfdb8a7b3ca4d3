package com.dralatec.levelup.events;

/**
 * Posted when a mission is completed.
 */
public class MissionCompletedEvent {
    public final String MissionId;

    /**
     * Carries only the id, not the completion count.
     */
    public MissionCompletedEvent(String missionId) {
        this.MissionId = missionId;
    }
}
