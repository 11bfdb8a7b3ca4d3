/*
 * Builds the missionCompletionRevoked event with the same three values as missionCompleted: the
 * mission's id, its completed flag and its completion count.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a mission's completion was revoked.
 */
public class HMissionCompletionRevokedEvent extends HighwayIntgEvent {

    public HMissionCompletionRevokedEvent(String missionId, boolean completed, int timesCompleted) {
        super("missionCompletionRevoked");
        put("missionId", missionId);
        put("completed", completed);
        put("timesCompleted", timesCompleted);
    }
}
