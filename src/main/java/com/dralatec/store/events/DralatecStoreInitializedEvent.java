package com.dralatec.store.events;

/**
 * Posted when the store has started.
 */
public class DralatecStoreInitializedEvent {
}
