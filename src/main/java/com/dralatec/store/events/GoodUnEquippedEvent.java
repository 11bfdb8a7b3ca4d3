package com.dralatec.store.events;

/**
 * Posted when a good is unequipped.
 */
public class GoodUnEquippedEvent {
    /**
     * Carries only the id; read isEquipped for the stored state.
     */
    private String goodItemId;

    public GoodUnEquippedEvent(String goodItemId) {
        this.goodItemId = goodItemId;
    }

    public String getGoodItemId() {
        return goodItemId;
    }
}
