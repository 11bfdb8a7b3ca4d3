package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a gate closed.
 */
public class HGateClosedEvent extends HighwayIntgEvent {

    /**
     * A null gateId leaves the key out of the posted data.
     */
    public HGateClosedEvent(String gateId) {
        super("gateClosed");
        put("gateId", gateId);
    }
}
