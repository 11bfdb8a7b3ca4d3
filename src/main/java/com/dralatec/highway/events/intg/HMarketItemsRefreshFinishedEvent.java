package com.dralatec.highway.events.intg;

/**
 * Tells Highway that refreshing the market's items ended.
 */
public class HMarketItemsRefreshFinishedEvent extends HighwayIntgEvent {

    /**
     * Carries only the name, with no list of items.
     */
    public HMarketItemsRefreshFinishedEvent() {
        super("marketItemsRefreshFinished");
    }
}
