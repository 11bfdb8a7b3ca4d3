package com.dralatec.store;

/**
 * The game's store module; its version is reported to Highway.
 */
public class DralatecStore {
    /**
     * Must stay a public static String named VERSION for HighwayBridgeUtils to read it.
     */
    public static final String VERSION = "1.0.0";
}
