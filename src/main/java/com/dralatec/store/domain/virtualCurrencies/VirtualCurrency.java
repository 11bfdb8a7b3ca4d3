/*
 * Identifies a currency by its item id alone, which is set once and read back.
 */
package com.dralatec.store.domain.virtualCurrencies;

/**
 * A currency of the store.
 */
public class VirtualCurrency {
    private String itemId;

    public VirtualCurrency(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
