package com.dralatec.levelup.events;

/**
 * Posted when a mission's completion is revoked.
 */
public class MissionCompletionRevokedEvent {
    public final String MissionId;

    /**
     * Carries only the id, not the completion count.
     */
    public MissionCompletionRevokedEvent(String missionId) {
        this.MissionId = missionId;
    }
}
