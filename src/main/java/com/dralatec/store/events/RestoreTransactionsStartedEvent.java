package com.dralatec.store.events;

/**
 * Posted when restoring the market's transactions starts.
 */
public class RestoreTransactionsStartedEvent {
}
