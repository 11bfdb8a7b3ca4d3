/*
 * Collects an event's name and values in one JSON object; toHighwayEvent wraps that object in an
 * envelope with a new UUID for sending.
 */
package com.dralatec.highway.events.intg;

import com.dralatec.highway.HighwayEvent;
import com.dralatec.highway.HighwayLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * An event of the game, by name and values, on its way to the Highway server.
 */
public class HighwayIntgEvent {
    private static final String TAG = "DRALATEC HighwayIntgEvent";

    private final JSONObject postData = new JSONObject();

    public HighwayIntgEvent(String name) {
        put("name", name);
    }

    /**
     * Returns this so calls can be chained; a value that JSONObject rejects, such as NaN, is
     * logged and left out instead of being thrown.
     */
    public HighwayIntgEvent put(String key, Object value) {
        try {
            postData.put(key, value);
        } catch (JSONException e) {
            HighwayLogUtils.LogError(TAG, "Couldn't put " + key + " into the event. error: " + e.getMessage());
        }
        return this;
    }

    /**
     * Each call adds or replaces clientTime in the same data object and draws a new uuid, giving
     * {"uuid": ..., "postData": {...}}.
     */
    public HighwayEvent toHighwayEvent() throws JSONException {
        postData.put("clientTime", System.currentTimeMillis());
        JSONObject eventJSON = new JSONObject();
        eventJSON.put("uuid", UUID.randomUUID().toString());
        eventJSON.put("postData", postData);
        return new HighwayEvent(eventJSON, false);
    }
}
