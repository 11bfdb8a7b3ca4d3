package com.dralatec.highway.events.intg;

/**
 * Tells Highway that restoring the market's transactions started.
 */
public class HRestoreTransactionsStartedEvent extends HighwayIntgEvent {

    /**
     * Carries only its name; clientTime is added when built.
     */
    public HRestoreTransactionsStartedEvent() {
        super("restoreTransactionsStarted");
    }
}
