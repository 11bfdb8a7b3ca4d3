package com.dralatec.store.events;

/**
 * Posted when the purchase of an item starts.
 */
public class ItemPurchaseStartedEvent {
    /**
     * Holds only the itemId, not the item's purchase type.
     */
    private String itemId;

    public ItemPurchaseStartedEvent(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
