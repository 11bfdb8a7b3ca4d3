/*
 * Pairs an item id with the PurchaseType that says how the item is paid for; both are set once in
 * the constructor and only read afterwards, and subclasses such as VirtualGood pass both through.
 */
package com.dralatec.store.domain;

import com.dralatec.store.purchaseTypes.PurchaseType;

/**
 * An item of the store that can be bought.
 */
public class PurchasableVirtualItem {
    private String itemId;
    private PurchaseType purchaseType;

    public PurchasableVirtualItem(String itemId, PurchaseType purchaseType) {
        this.itemId = itemId;
        this.purchaseType = purchaseType;
    }

    public String getItemId() {
        return itemId;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }
}
