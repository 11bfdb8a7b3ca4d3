/*
 * Carries the purchasable item whose market purchase was refunded, stored as given at construction
 * and returned unchanged.
 */
package com.dralatec.store.events;

import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * Posted when a market purchase is refunded.
 */
public class MarketRefundEvent {
    private PurchasableVirtualItem purchasableVirtualItem;

    public MarketRefundEvent(PurchasableVirtualItem purchasableVirtualItem) {
        this.purchasableVirtualItem = purchasableVirtualItem;
    }

    public PurchasableVirtualItem getPurchasableVirtualItem() {
        return purchasableVirtualItem;
    }
}
