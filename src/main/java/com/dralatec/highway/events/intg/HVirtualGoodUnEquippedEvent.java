package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a good was unequipped.
 */
public class HVirtualGoodUnEquippedEvent extends HighwayIntgEvent {

    /**
     * Only goodItemId is sent; a null one is left out.
     */
    public HVirtualGoodUnEquippedEvent(String goodItemId) {
        super("virtualGoodUnEquipped");
        put("goodItemId", goodItemId);
    }
}
