package com.dralatec.sync.component;

import android.text.TextUtils;

import com.dralatec.BusProvider;
import com.dralatec.DralatecUtils;
import com.dralatec.data.KeyValueStorage;
import com.dralatec.sync.GrowSync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the base class for all sync components.
 * It implements the several behaviors that are common to all components and any
 * component should extend this class.
 */
public abstract class BaseSyncComponent implements SyncComponent {
    private static final String TAG = "DRALATEC SyncComponent";

    private boolean stateReady = false;
    private boolean metaDataReady = false;

    @Override
    public void registerToBus() {
        BusProvider.getInstance().register(this);
    }

    /**
     * Sends a state sync event through GrowSync. Ignored while the state is not ready.
     * @param stateKey The state key.
     * @param stateObj The state JSONObject
     */
    protected void sendStateEvent(String stateKey, JSONObject stateObj) {
        // Events raised before onStateReady are dropped, not queued, so they are never sent later.
        if (!stateReady) {
            DralatecUtils.LogDebug(TAG, "Tried to send event while not ready for state sync. ignoring the event.");
            return;
        }

        GrowSync.getInstance().sendStateSyncEvent(stateKey, stateObj);
    }

    @Override
    public void addStateIfRequested(JSONArray syncList, JSONObject sendObj) {
        if (isSyncRequested(syncList)) {
            putState(sendObj);
        }
    }

    @Override
    public void addLastUpdate(JSONObject metaDataSendObj) {
        try {
            // A missing or empty stored value is reported as -1, so the server sees "never
            // updated" rather than no key; a non-numeric value throws and the whole entry is left
            // out of metaDataSendObj.
            String value = KeyValueStorage.getValue(getLastUpdateKey());
            long lastUpdate = !TextUtils.isEmpty(value) ? Long.parseLong(value) : -1L;

            // The key written here is the component name plus "LastUpdate", e.g. "storeLastUpdate"
            // for a component named "store", which differs from the storage key built by
            // getLastUpdateKey.
            metaDataSendObj.put(getComponentName() + "LastUpdate", lastUpdate);

        } catch (Exception e) {
            DralatecUtils.LogError(TAG, "Unable to get last update for component " +
                    getComponentName() + ": " + e.getLocalizedMessage());
        }
    }

    @Override
    public boolean isStateReady() {
        return stateReady;
    }

    /**
     * Sets this component as meta data ready.
     * @param isReady State to set the meta data to.
     */
    protected void setMetaDataReady(boolean isReady) {
        // Only a change of value acts, so repeated calls with true trigger finalizeMetaDataSync
        // once per transition from false to true.
        if (metaDataReady != isReady) {
            metaDataReady = isReady;

            if (metaDataReady) {
                GrowSync.getInstance().finalizeMetaDataSync();
            }
        }
    }

    /**
     * Checks if meta-data was retrieved for this component.
     * @return true if meta-data received for this component.
     */
    @Override
    public boolean isMetaDataReady() {
        return metaDataReady;
    }

    /**
     * Checks if the given JSONObject contains meta-data for this component.
     * @param metaData The JSONObject received from the server.
     * @return true if meta-data present in metaData JSONObject.
     */
    @Override
    public boolean hasMetaData(JSONObject metaData) {
        try {
            if (metaData.has("metadata")) {
                JSONObject meta = metaData.getJSONObject("metadata");
                return meta.has(getComponentName());
            }
        } catch (Exception ex) {
            DralatecUtils.LogError(TAG, "Unable to parse JSON received from server " + metaData.toString());
        }

        return false;
    }

    /**
     * Checks if the synchronization of this component was requested by the server.
     * @param components The components the server asked to synchronize.
     * @return true if the synchronization of this component was requested.
     */
    @Override
    public boolean isSyncRequested(JSONArray components) {
        if (components != null) {
            try {
                // The server lists components as "sync." plus the state key, e.g. "sync.store" for
                // state key "store"; the comparison is exact and case-sensitive.
                String stateKey = "sync." + getStateKey();

                for (int i = 0; i < components.length(); i++) {
                    String comp = components.getString(i);
                    if (comp.equals(stateKey)) {
                        return true;
                    }
                }
            } catch (Exception ex) {
                DralatecUtils.LogError(TAG, "Unable to parse JSON received from server " + components.toString());
            }
        }

        return false;
    }

    /**
     * Sets the received meta-data to the relevant component.
     * @param metaData The JSONObject received from the server.
     * @return The result of the update, whether it failed or not.
     */
    @Override
    public UpdateResult updateMetaData(JSONObject metaData) {
        try {
            // A missing "metadata" object or a missing entry for this component is not an error
            // and yields FINISHED_NOT_UPDATED; only malformed JSON, such as a missing "lastUpdate"
            // or "model", yields FAILED.
            UpdateResult result = UpdateResult.FINISHED_NOT_UPDATED;
            if (metaData.has("metadata")) {
                JSONObject meta = metaData.getJSONObject("metadata");
                if (meta.has(getComponentName())) {
                    JSONObject metaObj = meta.getJSONObject(getComponentName());
                    long lastUpdate = metaObj.getLong("lastUpdate");
                    JSONObject model = metaObj.getJSONObject("model");

                    DralatecUtils.LogDebug(TAG, "Updating meta-data for: " + getComponentName());

                    boolean updated = applyMetaData(model, lastUpdate);
                    if (updated) {
                        result = UpdateResult.FINISHED_UPDATED;
                    }
                }
            }

            return result;
        } catch (Exception ex) {
            DralatecUtils.LogError(TAG, "Unable to parse JSON received from server " + metaData.toString());
        }

        return UpdateResult.FAILED;
    }

    /**
     * Applies a meta-data update to the component.
     * @param metaData The meta-data to apply.
     * @param lastUpdate The last update time of the meta-data we're applying.
     * @return true if the update was successful.
     */
    protected abstract boolean applyMetaData(JSONObject metaData, long lastUpdate);

    @Override
    public void unregisterFromBus() {
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Updates the component's state.
     * @param state The JSONObject to set as the state.
     * @return The result of the update, whether it failed or not.
     */
    @Override
    public UpdateResult updateState(JSONObject state) {
        try {
            // A missing state key is not an error and yields FINISHED_NOT_UPDATED; an exception
            // thrown while parsing or applying the state yields FAILED, as in updateMetaData.
            UpdateResult result = UpdateResult.FINISHED_NOT_UPDATED;
            String stateKey = getStateKey();
            if (state.has(stateKey)) {
                JSONObject internal = state.getJSONObject(stateKey);

                DralatecUtils.LogDebug(TAG, "Updating state for: " + getComponentName() + " with: " + internal.toString());

                boolean updated = applyStateUpdate(internal);
                if (updated) {
                    result = UpdateResult.FINISHED_UPDATED;
                }
            }

            return result;
        } catch (Exception ex) {
            DralatecUtils.LogError(TAG, "Unable to parse JSON received from server " + state.toString());
        }

        return UpdateResult.FAILED;
    }

    @Override
    public void onStopped() {

    }

    /**
     * Reverts the state of the component to it's default.
     */
    @Override
    public void resetState() {
        // Resetting goes through applyStateUpdate, so a failed reset is reverted to the previous
        // state like any other update.
        applyStateUpdate(new JSONObject());
    }

    @Override
    public void putState(JSONObject destJSON) {
        // While the state is not ready an empty object is sent under the state key instead of the
        // real state.
        JSONObject state = getSafeState();
        // getSafeState only returns null if getState does, so a subclass returning null still
        // produces an empty object rather than no key.
        if (state == null) {
            state = new JSONObject();
            DralatecUtils.LogError(TAG, "Got null state for component: " + getComponentName());
        }
        try {
            destJSON.put(getStateKey(), state);
        } catch (JSONException e) {
            DralatecUtils.LogError(TAG, "Unable to apply state to JSON " + e.getLocalizedMessage());
        }
    }

    /**
     * @return The state of the component, or an empty JSONObject while the state is not ready.
     */
    protected JSONObject getSafeState() {
        if (!stateReady) {
            return new JSONObject();
        } else {
            return getState();
        }
    }

    /**
     * Applies a state update to the component. In case of a failure the function
     * reverts the state back to the previous state.
     * @param newState The new state to be applied.
     * @return true if the update was successful.
     */
    protected boolean applyStateUpdate(JSONObject newState) {
        // Captured before setState so a failed update can be rolled back to the real state.
        JSONObject oldState = getState();
        boolean stateSuccess = setState(newState);
        if (stateSuccess) {
            DralatecUtils.LogDebug(TAG, getComponentName() + " State was updated successfully!");
            return true;
        } else {
            DralatecUtils.LogDebug(TAG, "Unable to updated state for " + getComponentName() + " reverting to old state!");
            // The revert result is only logged; the method returns false either way.
            boolean revertSuccess = setState(oldState);
            if (revertSuccess) {
                DralatecUtils.LogDebug(TAG, "Reverting state for " + getComponentName() + " was successful!");
            } else {
                DralatecUtils.LogError(TAG, "Unable to revert state for " + getComponentName() + " ERROR!");
            }
        }
        return false;
    }

    /**
     * @return The state JSONObject of the relevant component.
     */
    protected abstract JSONObject getState();

    /**
     * Sets a JSONObject as the state of the component.
     * @param state The JSONObject to set as the state.
     * @return if the JSONObject was successfully applied as the state.
     */
    protected abstract boolean setState(JSONObject state);

    /**
     * @return The name this component uses for the state key.
     */
    protected abstract String getStateKey();

    /**
     * Marks this component as ready for state synchronization and lets GrowSync
     * check whether all components are ready.
     */
    protected void onStateReady() {
        // Once set, stateReady is never cleared by this class.
        stateReady = true;
        GrowSync.getInstance().checkComponentsReady();
    }

    protected String getLastUpdateKey() {
        // Storage key for this component's last update time, e.g.
        // "dralatec.sync.store.meta.lastUpdate" for a component named "store".
        return "dralatec.sync." + getComponentName() + ".meta.lastUpdate";
    }
}
