/*
 * Builds the missionCompleted event with the mission's id, its completed flag and the number of
 * times it has been completed.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a mission was completed.
 */
public class HMissionCompletedEvent extends HighwayIntgEvent {

    public HMissionCompletedEvent(String missionId, boolean completed, int timesCompleted) {
        super("missionCompleted");
        put("missionId", missionId);
        put("completed", completed);
        put("timesCompleted", timesCompleted);
    }
}
