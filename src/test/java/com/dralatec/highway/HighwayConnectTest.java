/*
 * Checks the first connection to Highway under Robolectric, using a local server that reports only
 * the economy model as supported. The connect request must carry versions only for the components
 * of that model, the first metadata must be empty, and events of components outside the model must
 * not be sent.
 */
package com.dralatec.highway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.BusProvider;
import com.dralatec.levelup.events.GateOpenedEvent;
import com.dralatec.store.events.BillingSupportedEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighwayConnectTest {

    @Test
    public void connectsWithVersionsAndEnablesTheComponentsOfTheServersModels() throws Exception {
        HighwayServer server = HighwayServer.startHighway("economyModel");
        HighwayServer.broadcastConnectivity(true);

        JSONObject versions = server.take("/connect").getJSONObject("versions");
        assertTrue(versions.has("sv"));
        assertTrue(versions.has("lv"));
        assertFalse(versions.has("gv"));
        assertFalse(versions.has("zv"));
        // take skips requests to other paths, so this is the first /metadata body, and it must
        // have no keys.
        assertEquals(0, server.take("/metadata").length());

        // The gate event is posted first, yet the next /events request must be billingSupported,
        // which shows that the gate event was never sent under this model.
        BusProvider.getInstance().post(new GateOpenedEvent("g1"));
        BusProvider.getInstance().post(new BillingSupportedEvent());
        assertEquals("billingSupported", server.take("/events").getJSONObject("postData").getString("name"));
    }
}
