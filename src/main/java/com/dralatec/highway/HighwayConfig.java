/*
 * Holds the Highway server's base URL in one shared instance; Highway.initialize sets it and each
 * request appends its path to it, and it is null before that.
 */
package com.dralatec.highway;

/**
 * Where the Highway server is.
 */
public class HighwayConfig {
    private static final HighwayConfig INSTANCE = new HighwayConfig();

    private String highwayUrl;

    public static HighwayConfig getInstance() {
        return INSTANCE;
    }

    public String getHighwayUrl() {
        return highwayUrl;
    }

    public void setHighwayUrl(String highwayUrl) {
        this.highwayUrl = highwayUrl;
    }
}
