package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the billing service started.
 */
public class HIabServiceStartedEvent extends HighwayIntgEvent {

    /**
     * No values; only the name and, once built, clientTime.
     */
    public HIabServiceStartedEvent() {
        super("iabServiceStarted");
    }
}
