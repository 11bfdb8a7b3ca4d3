package com.dralatec.store.events;

/**
 * Posted when refreshing the market's items starts.
 */
public class MarketItemsRefreshStartedEvent {
}
