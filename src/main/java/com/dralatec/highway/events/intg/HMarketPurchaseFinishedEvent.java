/*
 * Builds the marketPurchaseFinished event with the item and product ids, the market price in
 * micros with its currency code, and the price as a double.
 */
package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a market purchase ended.
 */
public class HMarketPurchaseFinishedEvent extends HighwayIntgEvent {

    public HMarketPurchaseFinishedEvent(String itemId, String productId, long marketPriceMicros, String marketCurrencyCode, double price) {
        super("marketPurchaseFinished");
        put("itemId", itemId);
        put("productId", productId);
        put("marketPriceMicros", marketPriceMicros);
        put("marketCurrencyCode", marketCurrencyCode);
        put("price", price);
    }
}
