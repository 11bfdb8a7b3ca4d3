package com.dralatec.store.purchaseTypes;

/**
 * The common type of the ways to buy an item.
 */
public abstract class PurchaseType {
}
