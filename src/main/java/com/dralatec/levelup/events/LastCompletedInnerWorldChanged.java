package com.dralatec.levelup.events;

/**
 * Posted when a world's last completed inner world changes.
 */
public class LastCompletedInnerWorldChanged {
    public final String WorldId;
    public final String InnerWorldId;

    /**
     * Carries both ids; no other world data travels with it.
     */
    public LastCompletedInnerWorldChanged(String worldId, String innerWorldId) {
        this.WorldId = worldId;
        this.InnerWorldId = innerWorldId;
    }
}
