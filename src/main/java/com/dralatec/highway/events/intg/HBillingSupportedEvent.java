package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the market's billing is supported.
 */
public class HBillingSupportedEvent extends HighwayIntgEvent {

    /**
     * Only the name is set here; building adds clientTime and a uuid.
     */
    public HBillingSupportedEvent() {
        super("billingSupported");
    }
}
