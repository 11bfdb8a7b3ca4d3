package com.dralatec.store.events;

/**
 * Posted when the store meets an error that it did not expect.
 */
public class UnexpectedStoreErrorEvent {
    /**
     * Verification errors keep a timeout apart from a failure, so listeners can tell them apart.
     */
    public enum ErrorCode {
        GENERAL,
        VERIFICATION_TIMEOUT,
        VERIFICATION_FAIL,
        PURCHASE_FAIL
    }

    private ErrorCode errorCode;

    public UnexpectedStoreErrorEvent(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
