/*
 * Reads a good's stored state from KeyValueStorage under keys of the form
 * dralatec.store.goods.<itemId>.<postfix>, so one good's balance, equipped flag and current
 * upgrade share a prefix, and the balance key feeds the inherited getBalance.
 */
package com.dralatec.store.data;

import com.dralatec.data.KeyValueStorage;

/**
 * The balances, equipping and upgrades of the store's goods.
 */
public class VirtualGoodsStorage extends VirtualItemStorage {

    public boolean isEquipped(String goodItemId) {
        // parseBoolean gives false for null and for any text other than true, ignoring case.
        return Boolean.parseBoolean(KeyValueStorage.getValue(keyGood(goodItemId, "equipped")));
    }

    public String getCurrentUpgrade(String goodItemId) {
        return KeyValueStorage.getValue(keyGood(goodItemId, "currentUpgrade"));
    }

    @Override
    protected String keyBalance(String itemId) {
        return keyGood(itemId, "balance");
    }

    private static String keyGood(String goodItemId, String postfix) {
        return "dralatec.store.goods." + goodItemId + "." + postfix;
    }
}
