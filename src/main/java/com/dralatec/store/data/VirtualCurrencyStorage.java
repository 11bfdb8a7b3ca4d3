package com.dralatec.store.data;

/**
 * The balances of the store's currencies.
 */
public class VirtualCurrencyStorage extends VirtualItemStorage {

    @Override
    protected String keyBalance(String itemId) {
        // A currency and a good with the same itemId keep separate balances under these prefixes.
        return "dralatec.store.currencies." + itemId + ".balance";
    }
}
