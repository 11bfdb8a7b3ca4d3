package com.dralatec.store.events;

/**
 * Posted when the billing service starts.
 */
public class IabServiceStartedEvent {
}
