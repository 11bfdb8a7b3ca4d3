/*
 * Holds a market product id, its price in micros, its currency code and a separate price as a
 * double, all fixed at construction; the tests pair 990000 micros with a price of 0.99, and
 * nothing here relates the two prices.
 */
package com.dralatec.store.domain;

/**
 * A product of the market and its price there.
 */
public class MarketItem {
    private String productId;
    private long marketPriceMicros;
    private String marketCurrencyCode;
    private double price;

    public MarketItem(String productId, long marketPriceMicros, String marketCurrencyCode, double price) {
        this.productId = productId;
        this.marketPriceMicros = marketPriceMicros;
        this.marketCurrencyCode = marketCurrencyCode;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public long getMarketPriceMicros() {
        return marketPriceMicros;
    }

    public String getMarketCurrencyCode() {
        return marketCurrencyCode;
    }

    public double getPrice() {
        return price;
    }
}
