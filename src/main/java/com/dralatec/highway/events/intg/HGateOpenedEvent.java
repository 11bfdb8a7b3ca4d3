package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a gate opened.
 */
public class HGateOpenedEvent extends HighwayIntgEvent {

    /**
     * Besides the name and clientTime, only gateId is sent.
     */
    public HGateOpenedEvent(String gateId) {
        super("gateOpened");
        put("gateId", gateId);
    }
}
