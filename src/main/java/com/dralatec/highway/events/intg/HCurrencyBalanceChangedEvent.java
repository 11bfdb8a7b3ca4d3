/*
 * Builds the currencyBalanceChanged event with the currency's item id, its new balance and the
 * amount added, each stored as given.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a currency's balance changed.
 */
public class HCurrencyBalanceChangedEvent extends HighwayIntgEvent {

    public HCurrencyBalanceChangedEvent(String currencyItemId, int balance, int amountAdded) {
        super("currencyBalanceChanged");
        put("currencyItemId", currencyItemId);
        put("balance", balance);
        put("amountAdded", amountAdded);
    }
}
