/*
 * Exposes the bought item and whether the purchase was restored as public final fields rather than
 * getters; the store test expects restored purchases, and purchases without a market item, not to
 * be reported as finished.
 */
package com.dralatec.store.events;

import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * Posted when a market purchase ends, or is restored.
 */
public class MarketPurchaseEvent {
    public final PurchasableVirtualItem PurchasableVirtualItem;
    public final boolean IsRestored;

    public MarketPurchaseEvent(PurchasableVirtualItem purchasableVirtualItem, boolean isRestored) {
        this.PurchasableVirtualItem = purchasableVirtualItem;
        this.IsRestored = isRestored;
    }
}
