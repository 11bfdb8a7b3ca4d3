package com.dralatec.levelup.events;

/**
 * Posted when a gate closes.
 */
public class GateClosedEvent {
    public final String GateId;

    /**
     * Carries only the id, not the gate's state.
     */
    public GateClosedEvent(String gateId) {
        this.GateId = gateId;
    }
}
