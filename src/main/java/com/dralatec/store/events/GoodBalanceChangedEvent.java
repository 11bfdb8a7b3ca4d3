/*
 * Carries one good's change to subscribers: the good's item id, its balance and the amount added,
 * all set once in the constructor and read only through the getters.
 */
package com.dralatec.store.events;

/**
 * Posted when a good's balance changes.
 */
public class GoodBalanceChangedEvent {
    private String goodItemId;
    private int balance;
    private int amountAdded;

    public GoodBalanceChangedEvent(String goodItemId, int balance, int amountAdded) {
        this.goodItemId = goodItemId;
        this.balance = balance;
        this.amountAdded = amountAdded;
    }

    public String getGoodItemId() {
        return goodItemId;
    }

    public int getBalance() {
        return balance;
    }

    public int getAmountAdded() {
        return amountAdded;
    }
}
