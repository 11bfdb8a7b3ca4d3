package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a market purchase started.
 */
public class HMarketPurchaseStartedEvent extends HighwayIntgEvent {

    /**
     * fraudProtection is always present, since a primitive can't be null.
     */
    public HMarketPurchaseStartedEvent(String itemId, boolean fraudProtection) {
        super("marketPurchaseStarted");
        put("itemId", itemId);
        put("fraudProtection", fraudProtection);
    }
}
