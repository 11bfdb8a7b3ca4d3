package com.dralatec.store.events;

/**
 * Posted when refreshing the market's items ends.
 */
public class MarketItemsRefreshFinishedEvent {
}
