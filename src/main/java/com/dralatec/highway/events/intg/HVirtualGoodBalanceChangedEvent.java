/*
 * Builds the virtualGoodBalanceChanged event with the good's item id, its new balance and the
 * amount added.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a good's balance changed.
 */
public class HVirtualGoodBalanceChangedEvent extends HighwayIntgEvent {

    public HVirtualGoodBalanceChangedEvent(String goodItemId, int balance, int amountAdded) {
        super("virtualGoodBalanceChanged");
        put("goodItemId", goodItemId);
        put("balance", balance);
        put("amountAdded", amountAdded);
    }
}
