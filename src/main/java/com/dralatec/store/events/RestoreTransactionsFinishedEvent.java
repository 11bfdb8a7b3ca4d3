package com.dralatec.store.events;

/**
 * Posted when restoring the market's transactions ends.
 */
public class RestoreTransactionsFinishedEvent {
    /**
     * A finished restore may still report failure here.
     */
    private boolean success;

    public RestoreTransactionsFinishedEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
