/*
 * A purchasable item treated as a good; it adds nothing and passes its id and purchase type up
 * unchanged.
 */
package com.dralatec.store.domain.virtualGoods;

import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.purchaseTypes.PurchaseType;

/**
 * A good of the store.
 */
public class VirtualGood extends PurchasableVirtualItem {

    public VirtualGood(String itemId, PurchaseType purchaseType) {
        super(itemId, purchaseType);
    }
}
