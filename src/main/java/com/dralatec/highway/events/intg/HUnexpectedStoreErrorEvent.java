package com.dralatec.highway.events.intg;

/**
 * Tells Highway that the store met an error that it did not expect.
 */
public class HUnexpectedStoreErrorEvent extends HighwayIntgEvent {

    /**
     * errorCode is sent as a plain int, with no message.
     */
    public HUnexpectedStoreErrorEvent(int errorCode) {
        super("unexpectedStoreError");
        put("errorCode", errorCode);
    }
}
