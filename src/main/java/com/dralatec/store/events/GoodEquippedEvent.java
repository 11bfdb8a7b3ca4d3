package com.dralatec.store.events;

/**
 * Posted when a good is equipped.
 */
public class GoodEquippedEvent {
    /**
     * Carries only the id; the equipped state itself stays in VirtualGoodsStorage.
     */
    private String goodItemId;

    public GoodEquippedEvent(String goodItemId) {
        this.goodItemId = goodItemId;
    }

    public String getGoodItemId() {
        return goodItemId;
    }
}
