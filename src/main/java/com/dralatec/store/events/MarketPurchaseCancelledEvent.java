/*
 * Carries the purchasable item whose market purchase was cancelled; the reference is stored as
 * given and returned as is, so subscribers get the object the poster passed.
 */
package com.dralatec.store.events;

import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * Posted when a market purchase is cancelled.
 */
public class MarketPurchaseCancelledEvent {
    private PurchasableVirtualItem purchasableVirtualItem;

    public MarketPurchaseCancelledEvent(PurchasableVirtualItem purchasableVirtualItem) {
        this.purchasableVirtualItem = purchasableVirtualItem;
    }

    public PurchasableVirtualItem getPurchasableVirtualItem() {
        return purchasableVirtualItem;
    }
}
