package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a good was equipped.
 */
public class HVirtualGoodEquippedEvent extends HighwayIntgEvent {

    /**
     * A null goodItemId leaves the key out of the posted data.
     */
    public HVirtualGoodEquippedEvent(String goodItemId) {
        super("virtualGoodEquipped");
        put("goodItemId", goodItemId);
    }
}
