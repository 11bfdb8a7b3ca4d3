package com.dralatec.store.events;

/**
 * Posted when the market's billing is not supported.
 */
public class BillingNotSupportedEvent {
}
