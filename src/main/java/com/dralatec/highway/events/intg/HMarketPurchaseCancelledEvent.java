package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a market purchase was cancelled.
 */
public class HMarketPurchaseCancelledEvent extends HighwayIntgEvent {

    /**
     * A null itemId leaves the key out of the posted data.
     */
    public HMarketPurchaseCancelledEvent(String itemId) {
        super("marketPurchaseCancelled");
        put("itemId", itemId);
    }
}
