package com.dralatec.highway.events.intg;

/**
 * Tells Highway that refreshing the market's items failed.
 */
public class HMarketItemsRefreshFailedEvent extends HighwayIntgEvent {

    /**
     * Carries only the name, with no error detail.
     */
    public HMarketItemsRefreshFailedEvent() {
        super("marketItemsRefreshFailed");
    }
}
