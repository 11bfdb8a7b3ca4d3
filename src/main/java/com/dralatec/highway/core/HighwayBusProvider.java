package com.dralatec.highway.core;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Highway's own bus; the network receiver posts from its own thread, so any thread is accepted.
 */
public class HighwayBusProvider {
    /**
     * A separate bus from the game's, so Highway's events never reach subscribers on BusProvider.
     */
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }
}
