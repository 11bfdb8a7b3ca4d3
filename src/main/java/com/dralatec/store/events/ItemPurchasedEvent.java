package com.dralatec.store.events;

/**
 * Posted when an item is bought.
 */
public class ItemPurchasedEvent {
    /**
     * Holds only the itemId; market details travel in MarketPurchaseEvent.
     */
    private String itemId;

    public ItemPurchasedEvent(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
