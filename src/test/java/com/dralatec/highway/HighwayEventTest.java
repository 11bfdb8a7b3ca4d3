/*
 * Tests HighwayEvent, built from JSON of the form {uuid, postData: {name, clientTime}}, without
 * Android. Construction must throw JSONException when a required part is missing or clientTime is
 * zero. Ordering follows clientTime, while equality and hashCode follow only the uuid.
 */
package com.dralatec.highway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class HighwayEventTest {

    /**
     * Builds a valid event named gateOpened; each test removes or changes one part of it.
     */
    private static JSONObject event(String uuid, long clientTime) throws JSONException {
        return new JSONObject().put("uuid", uuid)
                .put("postData", new JSONObject().put("name", "gateOpened").put("clientTime", clientTime));
    }

    @Test
    public void rejectsAnEventWithoutPostDataNameClientTimeOrUuid() throws JSONException {
        JSONObject noPostData = event("u1", 5);
        noPostData.remove("postData");
        JSONObject noName = event("u1", 5);
        noName.getJSONObject("postData").remove("name");
        JSONObject noUuid = event("u1", 5);
        noUuid.remove("uuid");

        // event("u1", 0) is in the rejected set, so a clientTime of 0 counts as invalid.
        for (JSONObject invalid : new JSONObject[]{noPostData, noName, event("u1", 0), noUuid}) {
            try {
                new HighwayEvent(invalid, false);
                fail("accepted " + invalid);
            } catch (JSONException expected) {
            }
        }
    }

    @Test
    public void sortsByClientTimeAndIsEqualByUuid() throws JSONException {
        HighwayEvent early = new HighwayEvent(event("u1", 5), false);
        HighwayEvent late = new HighwayEvent(event("u2", 9), true);
        // This event has early's uuid but late's clientTime: compareTo gives 0 against late while
        // equals holds against early, so ordering and equality rest on different fields.
        HighwayEvent sameUuidLater = new HighwayEvent(event("u1", 9), false);

        assertTrue(early.compareTo(late) < 0);
        assertTrue(late.compareTo(early) > 0);
        assertEquals(0, late.compareTo(sameUuidLater));
        assertEquals(early, sameUuidLater);
        assertEquals(early.hashCode(), sameUuidLater.hashCode());
        assertNotEquals(late, sameUuidLater);
    }
}
