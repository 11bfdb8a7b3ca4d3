/*
 * Exercises a base sync component through a small subclass that keeps its state in a field and
 * refuses any state holding an "invalid" key. The first test passes server state to updateState
 * and checks the result of each case, including that a refused state keeps the old one. The second
 * covers metadata, the request filter for sending state and the last update read from key-value
 * storage. The third registers two components with GrowSync and reads the events a highway server
 * receives.
 */
package com.dralatec.sync.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.data.KeyValueStorage;
import com.dralatec.highway.HighwayServer;
import com.dralatec.sync.GrowSync;
import com.dralatec.sync.component.SyncComponent.UpdateResult;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSyncComponentTest {

    /** A component of the game's kind; it refuses a state that holds "invalid". */
    static class TestComponent extends BaseSyncComponent {
        final String name;
        /**
         * Starts as an empty object so getState has something to return before any update is
         * accepted.
         */
        JSONObject state = new JSONObject();
        /**
         * Stays null until applyMetaData runs; the second test reads it to see which model object
         * arrived.
         */
        JSONObject metaData;

        TestComponent(String name) {
            this.name = name;
        }

        @Override
        public String getComponentName() {
            return name;
        }

        @Override
        protected String getStateKey() {
            return name;
        }

        @Override
        protected JSONObject getState() {
            return state;
        }

        @Override
        protected boolean setState(JSONObject state) {
            // Returning false lets the first test check that a refused state leaves the earlier
            // one untouched.
            if (state.has("invalid")) {
                return false;
            }
            this.state = state;
            return true;
        }

        @Override
        protected boolean applyMetaData(JSONObject metaData, long lastUpdate) {
            this.metaData = metaData;
            return true;
        }
    }

    private static JSONObject json(String json) throws JSONException {
        return new JSONObject(json);
    }

    @Test
    public void takesTheServersStateAndRollsBackAFailedUpdate() throws Exception {
        TestComponent component = new TestComponent("inventory");

        // Expected outcomes: a matching object entry is applied, a missing entry is skipped, and a
        // non-object entry fails.
        assertEquals(UpdateResult.FINISHED_UPDATED, component.updateState(json("{\"inventory\": {\"coins\": 5}}")));
        assertEquals(5, component.state.getInt("coins"));
        assertEquals(UpdateResult.FINISHED_NOT_UPDATED, component.updateState(json("{\"other\": {}}")));
        assertEquals(UpdateResult.FAILED, component.updateState(json("{\"inventory\": \"coins\"}")));

        // A refused state should report not-updated while coins keeps its earlier value of 5.
        assertEquals(UpdateResult.FINISHED_NOT_UPDATED, component.updateState(json("{\"inventory\": {\"invalid\": 1}}")));
        assertEquals(5, component.state.getInt("coins"));
    }

    @Test
    public void takesTheServersMetaDataAndAnswersItsRequests() throws Exception {
        TestComponent component = new TestComponent("inventory");
        // The entry sits under metadata.inventory with lastUpdate 7 and a model; the model, with
        // slots 4, should reach applyMetaData.
        JSONObject metaData = json("{\"metadata\": {\"inventory\": {\"lastUpdate\": 7, \"model\": {\"slots\": 4}}}}");

        assertTrue(component.hasMetaData(metaData));
        assertEquals(UpdateResult.FINISHED_UPDATED, component.updateMetaData(metaData));
        assertEquals(4, component.metaData.getInt("slots"));
        assertEquals(UpdateResult.FINISHED_NOT_UPDATED, component.updateMetaData(json("{\"metadata\": {}}")));
        assertEquals(UpdateResult.FAILED, component.updateMetaData(json("{\"metadata\": {\"inventory\": {}}}")));

        JSONObject sent = new JSONObject();
        // Only the request name "sync.inventory", built from the component name, should add this
        // component's state.
        component.addStateIfRequested(new JSONArray("[\"sync.store\"]"), sent);
        assertFalse(sent.has("inventory"));
        component.addStateIfRequested(new JSONArray("[\"sync.store\", \"sync.inventory\"]"), sent);
        assertTrue(sent.has("inventory"));

        JSONObject lastUpdates = new JSONObject();
        component.addLastUpdate(lastUpdates);
        // With nothing stored the value is -1; storing 42 under the component's key makes it read
        // back as 42.
        assertEquals(-1, lastUpdates.getLong("inventoryLastUpdate"));
        KeyValueStorage.setValue("dralatec.sync.inventory.meta.lastUpdate", "42");
        component.addLastUpdate(lastUpdates);
        assertEquals(42, lastUpdates.getLong("inventoryLastUpdate"));
    }

    @Test
    public void growSyncSendsStateChangesTheFullStateAndTheLastUpdates() throws Exception {
        HighwayServer server = HighwayServer.startHighway();
        TestComponent inventory = new TestComponent("inventory");
        TestComponent profile = new TestComponent("profile");
        profile.state = json("{\"level\": 3}");
        GrowSync.getInstance().initialize(Arrays.<SyncComponent>asList(inventory, profile));

        // The first stateSync event the server takes should carry 2, the value sent after
        // onStateReady.
        inventory.sendStateEvent("inventory", json("{\"coins\": 1}"));
        inventory.onStateReady();
        inventory.sendStateEvent("inventory", json("{\"coins\": 2}"));
        assertEquals(2, server.takeEvent("stateSync").getJSONObject("state").getJSONObject("inventory").getInt("coins"));

        // Once the second component is ready, one event should carry both components' full states.
        profile.onStateReady();
        JSONObject state = server.takeEvent("stateSync").getJSONObject("state");
        assertTrue(state.has("inventory"));
        assertEquals(3, state.getJSONObject("profile").getInt("level"));

        // The metaDataSynced event is expected after both components report ready, with -1 for
        // each.
        inventory.setMetaDataReady(true);
        profile.setMetaDataReady(true);
        JSONObject lastUpdates = server.takeEvent("metaDataSynced").getJSONObject("lastUpdates");
        assertEquals(-1, lastUpdates.getLong("inventoryLastUpdate"));
        assertEquals(-1, lastUpdates.getLong("profileLastUpdate"));
    }
}
