package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the purchase of an item started.
 */
public class HItemPurchaseStartedEvent extends HighwayIntgEvent {

    /**
     * Sends the itemId; a null one is left out of the JSON.
     */
    public HItemPurchaseStartedEvent(String itemId) {
        super("itemPurchaseStarted");
        put("itemId", itemId);
    }
}
