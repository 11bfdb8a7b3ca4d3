package com.dralatec.store.data;

import android.text.TextUtils;

import com.dralatec.data.KeyValueStorage;

/**
 * The balances that the store keeps for one kind of item.
 */
public abstract class VirtualItemStorage {

    public int getBalance(String itemId) {
        String balance = KeyValueStorage.getValue(keyBalance(itemId));
        // A missing or empty value reads as 0; any other non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(balance) ? 0 : Integer.parseInt(balance);
    }

    protected abstract String keyBalance(String itemId);
}
