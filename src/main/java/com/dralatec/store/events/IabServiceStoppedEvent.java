package com.dralatec.store.events;

/**
 * Posted when the billing service stops.
 */
public class IabServiceStoppedEvent {
}
