package com.dralatec.highway.events;

/**
 * Posted when the Highway server can be reached.
 */
public class HighwayNetworkConnectedEvent {
}
