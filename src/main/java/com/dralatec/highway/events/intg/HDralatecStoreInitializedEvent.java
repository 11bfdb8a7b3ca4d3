package com.dralatec.highway.events.intg;

import org.json.JSONObject;

/**
 * Tells Highway that the store started, with its balances.
 */
public class HDralatecStoreInitializedEvent extends HighwayIntgEvent {

    /**
     * items is nested as a JSON object; a null value leaves the key out.
     */
    public HDralatecStoreInitializedEvent(JSONObject items) {
        super("dralatecStoreInitialized");
        put("items", items);
    }
}
