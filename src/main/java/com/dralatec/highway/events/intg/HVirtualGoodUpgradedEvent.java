package com.dralatec.highway.events.intg;

/**
 * Tells Highway that a good was upgraded.
 */
public class HVirtualGoodUpgradedEvent extends HighwayIntgEvent {

    /**
     * Either id, if null, is left out of the posted data.
     */
    public HVirtualGoodUpgradedEvent(String goodItemId, String currentUpgrade) {
        super("virtualGoodUpgraded");
        put("goodItemId", goodItemId);
        put("currentUpgrade", currentUpgrade);
    }
}
