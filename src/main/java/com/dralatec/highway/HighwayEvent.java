/*
 * Wraps one event JSON object that is checked at construction, and reads its fields through
 * accessors that all go through the synchronized getEventJSON. Events sort by the "clientTime"
 * inside "postData", and they are equal and hashed by the top-level "uuid". The cached flag is set
 * once at construction and is only reported back.
 */
package com.dralatec.highway;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HighwayEvent implements Comparable<HighwayEvent> {

    private JSONObject eventJSON;

    private boolean cached;

    public HighwayEvent(JSONObject eventJSON, boolean cached)
            throws JSONException {
        validate(eventJSON);
        this.eventJSON = eventJSON;

        this.cached = cached;
    }

    /**
     * getJSONObject, getString and getLong throw JSONException when a key is absent or of the
     * wrong type, so a missing postData, name, clientTime or uuid fails there; the explicit
     * clientTime check also rejects a value of 0.
     */
    private static void validate(JSONObject eventJSON) throws JSONException {
        if (eventJSON == null) {
            throw new NullPointerException("eventJSON can't be null!");
        }

        if (eventJSON.getJSONObject("postData") == null) {
            throw new JSONException("postData should be a JSONObject!");
        }

        if (eventJSON.getJSONObject("postData").getString("name") == null) {
            throw new JSONException("name should be a String!");
        }

        if (eventJSON.getJSONObject("postData").getLong("clientTime") == 0L) {
            throw new JSONException("clientTime should be present!");
        }

        if (eventJSON.getString("uuid") == null) {
            throw new JSONException("uuid should be a String!");
        }
    }

    /**
     * Sorts ascending by client time, e.g. 100 comes before 250; equal times give 0 whatever the
     * uuids are.
     */
    @Override
    public int compareTo(HighwayEvent event) {
        long cliTime = this.getClientTime();
        long eveTime = event.getClientTime();

        if (cliTime < eveTime) {
            return -1;
        }

        if (cliTime == eveTime) {
            return 0;
        }

        return 1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        HighwayEvent that = (HighwayEvent) object;

        return getEventId().equals(that.getEventId());
    }

    public long getClientTime() {
        return getPostData().optLong("clientTime");
    }

    public String getEventId() {
        return getEventJSON().optString("uuid");
    }

    @SuppressWarnings("WeakerAccess")
    public synchronized JSONObject getEventJSON() {
        return this.eventJSON;
    }

    public String getName() {
        return getPostData().optString("name");
    }

    public JSONObject getPostData() {
        return getEventJSON().optJSONObject("postData");
    }

    public String getUid() {
        return getPostData().optString("uid");
    }

    public boolean hasUid() {
        return !TextUtils.isEmpty(getUid());
    }

    @Override
    public int hashCode() {
        // Hashes the uuid so the result agrees with equals; optString yields "" when uuid is
        // absent.
        return getEventJSON() != null ? getEventId().hashCode() : 0;
    }

    public boolean isCached() {
        return cached;
    }

    @Override
    public String toString() {
        return getEventJSON().toString();
    }

}
