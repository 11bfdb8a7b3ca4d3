package com.dralatec.levelup;

/**
 * The game's level module; its version is reported to Highway.
 */
public class LevelUp {
    /**
     * Must stay a public static String named VERSION for HighwayBridgeUtils to read it.
     */
    public static final String VERSION = "1.0.0";
}
