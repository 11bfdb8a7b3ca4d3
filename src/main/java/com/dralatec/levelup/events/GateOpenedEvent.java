package com.dralatec.levelup.events;

/**
 * Posted when a gate opens.
 */
public class GateOpenedEvent {
    public final String GateId;

    /**
     * Carries only the id, not the gate's state.
     */
    public GateOpenedEvent(String gateId) {
        this.GateId = gateId;
    }
}
