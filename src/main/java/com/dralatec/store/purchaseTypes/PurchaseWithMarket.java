/*
 * Pays for an item through the market and keeps the MarketItem holding its product id and prices;
 * the store test also builds one with null.
 */
package com.dralatec.store.purchaseTypes;

import com.dralatec.store.domain.MarketItem;

/**
 * A purchase paid for in the market.
 */
public class PurchaseWithMarket extends PurchaseType {
    private MarketItem marketItem;

    public PurchaseWithMarket(MarketItem marketItem) {
        this.marketItem = marketItem;
    }

    public MarketItem getMarketItem() {
        return marketItem;
    }
}
