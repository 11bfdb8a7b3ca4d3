package com.dralatec.highway.events.intg;

/**
 * Tells Highway that restoring the market's transactions ended.
 */
public class HRestoreTransactionsFinishedEvent extends HighwayIntgEvent {

    /**
     * success is always present, since a primitive boolean can't be null.
     */
    public HRestoreTransactionsFinishedEvent(boolean success) {
        super("restoreTransactionsFinished");
        put("success", success);
    }
}
