package com.dralatec.store.domain.virtualGoods;

import com.dralatec.store.purchaseTypes.PurchaseType;

/**
 * A good that can be equipped.
 */
public class EquippableVG extends VirtualGood {

    /**
     * Adds no state; its equipped flag is read from VirtualGoodsStorage.
     */
    public EquippableVG(String itemId, PurchaseType purchaseType) {
        super(itemId, purchaseType);
    }
}
