package com.dralatec.store.events;

/**
 * Posted when refreshing the market's items fails.
 */
public class MarketItemsRefreshFailedEvent {
}
