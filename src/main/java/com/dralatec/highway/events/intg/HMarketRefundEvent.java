package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a market purchase was refunded.
 */
public class HMarketRefundEvent extends HighwayIntgEvent {

    /**
     * Only the itemId is sent; a null one is left out.
     */
    public HMarketRefundEvent(String itemId) {
        super("marketRefund");
        put("itemId", itemId);
    }
}
