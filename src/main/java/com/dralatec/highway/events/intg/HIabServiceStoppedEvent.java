package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the billing service stopped.
 */
public class HIabServiceStoppedEvent extends HighwayIntgEvent {

    /**
     * Has no values of its own beyond the event's name.
     */
    public HIabServiceStoppedEvent() {
        super("iabServiceStopped");
    }
}
