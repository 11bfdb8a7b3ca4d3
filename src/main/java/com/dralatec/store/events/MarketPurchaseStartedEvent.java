/*
 * Marks the start of a market purchase with the item being bought and a fraud protection flag,
 * both set once in the constructor and read through getters; here the flag is only carried, not
 * acted on.
 */
package com.dralatec.store.events;

import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * Posted when a market purchase starts.
 */
public class MarketPurchaseStartedEvent {
    private PurchasableVirtualItem purchasableVirtualItem;
    private boolean fraudProtection;

    public MarketPurchaseStartedEvent(PurchasableVirtualItem purchasableVirtualItem, boolean fraudProtection) {
        this.purchasableVirtualItem = purchasableVirtualItem;
        this.fraudProtection = fraudProtection;
    }

    public PurchasableVirtualItem getPurchasableVirtualItem() {
        return purchasableVirtualItem;
    }

    public boolean isFraudProtection() {
        return fraudProtection;
    }
}
