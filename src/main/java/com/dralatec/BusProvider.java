package com.dralatec;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The bus of the game's modules; the game posts from its own thread, so any thread is accepted.
 */
public class BusProvider {
    /**
     * One bus for the whole game; every module that registers or posts here shares this instance.
     */
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }
}
