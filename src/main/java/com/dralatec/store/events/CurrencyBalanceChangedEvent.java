/*
 * Carries one currency change to subscribers: the currency's item id, its balance and the amount
 * added, all fixed at construction. The store component test expects them forwarded to Highway
 * under the same names.
 */
package com.dralatec.store.events;

/**
 * Posted when a currency's balance changes.
 */
public class CurrencyBalanceChangedEvent {
    private String currencyItemId;
    private int balance;
    private int amountAdded;

    public CurrencyBalanceChangedEvent(String currencyItemId, int balance, int amountAdded) {
        this.currencyItemId = currencyItemId;
        this.balance = balance;
        this.amountAdded = amountAdded;
    }

    public String getCurrencyItemId() {
        return currencyItemId;
    }

    public int getBalance() {
        return balance;
    }

    public int getAmountAdded() {
        return amountAdded;
    }
}
