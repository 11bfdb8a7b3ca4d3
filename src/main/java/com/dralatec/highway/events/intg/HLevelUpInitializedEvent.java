package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the level module started.
 */
public class HLevelUpInitializedEvent extends HighwayIntgEvent {

    /**
     * Carries only the event's name; clientTime is added when built.
     */
    public HLevelUpInitializedEvent() {
        super("levelUpInitialized");
    }
}
