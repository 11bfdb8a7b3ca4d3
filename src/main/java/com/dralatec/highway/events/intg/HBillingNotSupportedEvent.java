package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the market's billing is not supported.
 */
public class HBillingNotSupportedEvent extends HighwayIntgEvent {

    /**
     * Carries only its name; clientTime is added when the event is built.
     */
    public HBillingNotSupportedEvent() {
        super("billingNotSupported");
    }
}
