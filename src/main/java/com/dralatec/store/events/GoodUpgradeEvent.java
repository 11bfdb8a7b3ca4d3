/*
 * Names a good and its current upgrade as a string, both set at construction; VirtualGoodsStorage
 * reads the same kind of value from the good's currentUpgrade key.
 */
package com.dralatec.store.events;

/**
 * Posted when a good is upgraded.
 */
public class GoodUpgradeEvent {
    private String goodItemId;
    private String currentUpgrade;

    public GoodUpgradeEvent(String goodItemId, String currentUpgrade) {
        this.goodItemId = goodItemId;
        this.currentUpgrade = currentUpgrade;
    }

    public String getGoodItemId() {
        return goodItemId;
    }

    public String getCurrentUpgrade() {
        return currentUpgrade;
    }
}
