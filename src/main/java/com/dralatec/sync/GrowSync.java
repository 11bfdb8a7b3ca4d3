/*
 * Holds one shared list of sync components and turns their readiness into events sent through
 * Highway. initialize must come first: it replaces the list and calls registerToBus on each
 * component. The full state goes out only when every component reports its state ready, and the
 * last updates only when every component reports its meta-data ready; one component that is not
 * ready stops the whole send until a later call. A single state can also be pushed on its own
 * through sendStateSyncEvent.
 */
package com.dralatec.sync;

import com.dralatec.DralatecUtils;
import com.dralatec.highway.Highway;
import com.dralatec.highway.events.intg.HighwayIntgEvent;
import com.dralatec.sync.component.SyncComponent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the game's sync components and sends their state and meta-data updates to Highway.
 */
public class GrowSync {
    private static final String TAG = "DRALATEC GrowSync";
    private static final GrowSync INSTANCE = new GrowSync();

    private List<SyncComponent> components = new ArrayList<SyncComponent>();

    public static GrowSync getInstance() {
        return INSTANCE;
    }

    public void initialize(List<SyncComponent> components) {
        // The caller's list is kept rather than copied, so later changes to it change what the
        // checks below iterate, but only components present now are registered to the bus.
        this.components = components;
        for (SyncComponent component : components) {
            component.registerToBus();
        }
    }

    public void sendStateSyncEvent(String stateKey, JSONObject stateObj) {
        try {
            // Wraps the single state under its key, as in {stateKey: stateObj}, and sends that as
            // the state value of a stateSync event.
            send("stateSync", "state", new JSONObject().put(stateKey, stateObj));
        } catch (JSONException e) {
            DralatecUtils.LogError(TAG, "Couldn't send the state of " + stateKey + ". error: " + e.getMessage());
        }
    }

    public void checkComponentsReady() {
        JSONObject state = new JSONObject();
        for (SyncComponent component : components) {
            if (!component.isStateReady()) {
                // Returning here means a partial state is never sent; whatever earlier components
                // already put is dropped along with the local object.
                return;
            }
            component.putState(state);
        }
        // With an empty list the loop does nothing, so an empty state object is sent;
        // finalizeMetaDataSync behaves the same way.
        send("stateSync", "state", state);
    }

    public void finalizeMetaDataSync() {
        JSONObject lastUpdates = new JSONObject();
        for (SyncComponent component : components) {
            if (!component.isMetaDataReady()) {
                return;
            }
            component.addLastUpdate(lastUpdates);
        }
        send("metaDataSynced", "lastUpdates", lastUpdates);
    }

    private void send(String name, String key, JSONObject value) {
        // Both kinds of sync go out as Highway integration events that carry a single key.
        Highway.getInstance().sendEvent(new HighwayIntgEvent(name).put(key, value));
    }
}
