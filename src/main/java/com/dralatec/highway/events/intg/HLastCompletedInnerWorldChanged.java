package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a world's last completed inner world changed.
 */
public class HLastCompletedInnerWorldChanged extends HighwayIntgEvent {

    /**
     * Both ids are sent; either one, if null, is left out.
     */
    public HLastCompletedInnerWorldChanged(String worldId, String innerWorldId) {
        super("lastCompletedInnerWorldChanged");
        put("worldId", worldId);
        put("innerWorldId", innerWorldId);
    }
}
