/*
 * Creates one currency storage and one goods storage when the class loads, and every call returns
 * those same two objects.
 */
package com.dralatec.store.data;

/**
 * Hands out the store's storages.
 */
public class StorageManager {
    private static final VirtualCurrencyStorage VIRTUAL_CURRENCY_STORAGE = new VirtualCurrencyStorage();
    private static final VirtualGoodsStorage VIRTUAL_GOODS_STORAGE = new VirtualGoodsStorage();

    public static VirtualCurrencyStorage getVirtualCurrencyStorage() {
        return VIRTUAL_CURRENCY_STORAGE;
    }

    public static VirtualGoodsStorage getVirtualGoodsStorage() {
        return VIRTUAL_GOODS_STORAGE;
    }
}
