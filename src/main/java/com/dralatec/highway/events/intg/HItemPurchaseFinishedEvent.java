package com.dralatec.highway.events.intg;

/**
 * Tells Highway that an item was bought.
 */
public class HItemPurchaseFinishedEvent extends HighwayIntgEvent {

    /**
     * A null itemId leaves the key out of the posted data.
     */
    public HItemPurchaseFinishedEvent(String itemId) {
        super("itemPurchaseFinished");
        put("itemId", itemId);
    }
}
