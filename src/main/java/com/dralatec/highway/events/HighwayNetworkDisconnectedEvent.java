package com.dralatec.highway.events;

/**
 * Posted when the Highway server can't be reached.
 */
public class HighwayNetworkDisconnectedEvent {
}
