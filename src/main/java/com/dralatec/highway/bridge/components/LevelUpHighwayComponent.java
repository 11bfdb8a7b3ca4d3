/*
 * Relays LevelUp events to the highway and supplies the stored level model as metadata. Each
 * @Subscribe handler turns one LevelUp event into its H-prefixed counterpart and passes it to
 * sendEvent. Extra fields are read from LevelStorage, MissionStorage, ScoreStorage or WorldStorage
 * when the event is handled. onLevelUpInitializedEvent and collectMetaData share the boolean
 * "com.dralatec.HWMetaLevelUp" in the "store.prefs" preference file: the handler sets it to true,
 * and collectMetaData resets it when it returns the model. So the model goes out once per
 * initialization that is followed by a collection.
 */
package com.dralatec.highway.bridge.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralatec.DralatecApp;
import com.dralatec.DralatecUtils;
import com.dralatec.data.KeyValueStorage;
import com.dralatec.highway.bridge.HighwayBridgeUtils;
import com.dralatec.highway.events.intg.HGateClosedEvent;
import com.dralatec.highway.events.intg.HGateOpenedEvent;
import com.dralatec.highway.events.intg.HLastCompletedInnerWorldChanged;
import com.dralatec.highway.events.intg.HLatestScoreChangedEvent;
import com.dralatec.highway.events.intg.HLevelEndedEvent;
import com.dralatec.highway.events.intg.HLevelStartedEvent;
import com.dralatec.highway.events.intg.HLevelUpInitializedEvent;
import com.dralatec.highway.events.intg.HMissionCompletedEvent;
import com.dralatec.highway.events.intg.HMissionCompletionRevokedEvent;
import com.dralatec.highway.events.intg.HScoreRecordChangedEvent;
import com.dralatec.highway.events.intg.HWorldAssignedRewardEvent;
import com.dralatec.highway.events.intg.HWorldCompletedEvent;
import com.dralatec.levelup.LevelUp;
import com.dralatec.levelup.data.LevelStorage;
import com.dralatec.levelup.data.MissionStorage;
import com.dralatec.levelup.data.ScoreStorage;
import com.dralatec.levelup.data.WorldStorage;
import com.dralatec.levelup.events.GateClosedEvent;
import com.dralatec.levelup.events.GateOpenedEvent;
import com.dralatec.levelup.events.LastCompletedInnerWorldChanged;
import com.dralatec.levelup.events.LatestScoreChangedEvent;
import com.dralatec.levelup.events.LevelEndedEvent;
import com.dralatec.levelup.events.LevelStartedEvent;
import com.dralatec.levelup.events.LevelUpInitializedEvent;
import com.dralatec.levelup.events.MissionCompletedEvent;
import com.dralatec.levelup.events.MissionCompletionRevokedEvent;
import com.dralatec.levelup.events.ScoreRecordChangedEvent;
import com.dralatec.levelup.events.WorldAssignedRewardEvent;
import com.dralatec.levelup.events.WorldCompletedEvent;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelUpHighwayComponent extends HighwayComponent {

    @Override
    public void readModelFlags(List<String> modelsSupported) {
        // The inherited enabled flag is true only when the list holds the exact string
        // "levelupModel"; any other spelling or a missing entry leaves the component disabled.
        enabled = modelsSupported.contains("levelupModel");
    }

    @Override
    public void registerHighwayVersion() {
        // Pairs the key "lv" with LevelUp's fully qualified class name.
        HighwayBridgeUtils.addVersionToHighway("lv", LevelUp.class.getName());
    }

    @Override
    protected JSONObject collectMetaData() {
        // Can be null before the model has been stored; that case reaches the final return as null
        // and leaves the preference flag untouched.
        String metadataString = KeyValueStorage.getValue("dralatec.levelup.model");
        JSONObject jsonObjectToReturn = null;
        SharedPreferences prefs;
        boolean initLevels;
        try {
            // Any failure while reading preferences is logged and turned into a null result, so
            // the exception does not reach the caller.
            prefs = DralatecApp.getAppContext().getSharedPreferences("store.prefs", Context.MODE_PRIVATE);
            initLevels = prefs.getBoolean("com.dralatec.HWMetaLevelUp", false);
        } catch (Exception e) {
            DralatecUtils.LogError("DRALATEC/LevelUpHighwayComponent", "Something happen when tried to get levelup initialization status for HW. error: " + e.getMessage());
            return null;
        }

        // Both conditions are needed. For example, if the flag is true but the metadata is null,
        // the method returns null and the flag stays true, so a later call can still send the
        // model once it is stored.
        if (initLevels && metadataString != null) {
            // The flag is cleared with a synchronous commit before the JSON is built, so the next
            // call reads false. This also means a parse failure below still uses up the flag.
            SharedPreferences.Editor editorPrefs = prefs.edit();
            editorPrefs.putBoolean("com.dralatec.HWMetaLevelUp", false);
            editorPrefs.commit();

            jsonObjectToReturn = new JSONObject();
            try {
                // The stored string is parsed and nested under "levelupModel". If it is not valid
                // JSON, the catch logs the error and an empty object is returned.
                jsonObjectToReturn.put("levelupModel", new JSONObject(metadataString));
            } catch (JSONException e) {
                DralatecUtils.LogError("DRALATEC/LevelUpHighwayComponent", "Unexpected error while trying to put meta-data into json object.");
            }
        }

        // Null tells the caller there is no metadata to send this time.
        return jsonObjectToReturn;
    }

    @Subscribe
    public void onGateClosedEvent(GateClosedEvent e) {
        sendEvent(new HGateClosedEvent(e.GateId));
    }

    @Subscribe
    public void onGateOpenedEvent(GateOpenedEvent e) {
        sendEvent(new HGateOpenedEvent(e.GateId));
    }

    @Subscribe
    public void onLastCompletedInnerWorldChanged(LastCompletedInnerWorldChanged e) {
        sendEvent(new HLastCompletedInnerWorldChanged(e.WorldId, e.InnerWorldId));
    }

    @Subscribe
    public void onLatestScoreChangedEvent(LatestScoreChangedEvent e) {
        // The score value is looked up in ScoreStorage when the event is handled; the event
        // carries only the ID.
        sendEvent(new HLatestScoreChangedEvent(e.ScoreId, ScoreStorage.getLatestScore(e.ScoreId)));
    }

    @Subscribe
    public void onLevelEndedEvent(LevelEndedEvent e) {
        // Completion is read through WorldStorage.isCompleted using the level ID. Play counts and
        // durations come from LevelStorage after the level has ended.
        sendEvent(new HLevelEndedEvent(e.LevelId, WorldStorage.isCompleted(e.LevelId),
                LevelStorage.getTimesPlayed(e.LevelId), LevelStorage.getTimesStarted(e.LevelId),
                LevelStorage.getLastDurationMillis(e.LevelId), LevelStorage.getFastestDurationMillis(e.LevelId),
                LevelStorage.getSlowestDurationMillis(e.LevelId)));
    }

    @Subscribe
    public void onLevelStartedEvent(LevelStartedEvent e) {
        // Unlike the ended event, this one carries no last duration, because only counts and the
        // fastest and slowest durations are sent.
        sendEvent(new HLevelStartedEvent(e.LevelId, LevelStorage.getTimesPlayed(e.LevelId),
                LevelStorage.getTimesStarted(e.LevelId),
                LevelStorage.getFastestDurationMillis(e.LevelId), LevelStorage.getSlowestDurationMillis(e.LevelId)));
    }

    @Subscribe
    public void onLevelUpInitializedEvent(LevelUpInitializedEvent e) {
        // Set here so that the next metadata collection includes the level model.
        DralatecApp.getAppContext().getSharedPreferences("store.prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("com.dralatec.HWMetaLevelUp", true).commit();
        sendEvent(new HLevelUpInitializedEvent());
    }

    @Subscribe
    public void onMissionCompletedEvent(MissionCompletedEvent e) {
        // The completed flag and count are read after the change. The revoked handler below sends
        // the same fields, so receivers can tell the two apart only by event type.
        sendEvent(new HMissionCompletedEvent(e.MissionId, MissionStorage.isCompleted(e.MissionId),
                MissionStorage.getTimesCompleted(e.MissionId)));
    }

    @Subscribe
    public void onMissionCompletionRevokedEvent(MissionCompletionRevokedEvent e) {
        sendEvent(new HMissionCompletionRevokedEvent(e.MissionId, MissionStorage.isCompleted(e.MissionId),
                MissionStorage.getTimesCompleted(e.MissionId)));
    }

    @Subscribe
    public void onScoreRecordChangedEvent(ScoreRecordChangedEvent e) {
        sendEvent(new HScoreRecordChangedEvent(e.ScoreId, ScoreStorage.getRecordScore(e.ScoreId)));
    }

    @Subscribe
    public void onWorldAssignedRewardEvent(WorldAssignedRewardEvent e) {
        sendEvent(new HWorldAssignedRewardEvent(e.WorldId, WorldStorage.getAssignedReward(e.WorldId)));
    }

    @Subscribe
    public void onWorldCompletedEvent(WorldCompletedEvent e) {
        sendEvent(new HWorldCompletedEvent(e.WorldId, WorldStorage.isCompleted(e.WorldId)));
    }
}
