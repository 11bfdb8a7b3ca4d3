package com.dralatec.highway.events.intg;

/**
 * Tells Highway that refreshing the market's items started.
 */
public class HMarketItemsRefreshStartedEvent extends HighwayIntgEvent {

    /**
     * Only the name is set; building adds clientTime and a uuid.
     */
    public HMarketItemsRefreshStartedEvent() {
        super("marketItemsRefreshStarted");
    }
}
