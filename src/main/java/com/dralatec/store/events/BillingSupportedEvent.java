package com.dralatec.store.events;

/**
 * Posted when the market's billing is supported.
 */
public class BillingSupportedEvent {
}
