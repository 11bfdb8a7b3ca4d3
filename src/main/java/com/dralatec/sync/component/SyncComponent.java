/*
 * The contract each part of the game fulfils so that GrowSync can sync it: bus registration,
 * readiness checks for state and meta-data, and writing its state or last-update data into the
 * JSON objects that GrowSync gathers and sends.
 */
package com.dralatec.sync.component;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A part of the game whose state and meta-data GrowSync keeps in sync with the server.
 */
public interface SyncComponent {

    /**
     * The outcome of applying server data: failed, finished with no change, or finished with a
     * change.
     */
    enum UpdateResult {
        FAILED,
        FINISHED_NOT_UPDATED,
        FINISHED_UPDATED
    }

    String getComponentName();

    boolean isStateReady();

    void registerToBus();

    void unregisterFromBus();

    void addStateIfRequested(JSONArray syncList, JSONObject sendObj);

    void addLastUpdate(JSONObject metaDataSendObj);

    boolean isMetaDataReady();

    boolean hasMetaData(JSONObject metaData);

    boolean isSyncRequested(JSONArray components);

    UpdateResult updateMetaData(JSONObject metaData);

    UpdateResult updateState(JSONObject state);

    void onStopped();

    void resetState();

    void putState(JSONObject destJSON);
}
