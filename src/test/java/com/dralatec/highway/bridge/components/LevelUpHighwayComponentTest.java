/*
 * Tests the level component's bridge to Highway with one server that supports the level model; the
 * server is started once for the class and reconnected before each test. Level values are written
 * straight into KeyValueStorage, level events are posted on the bus, and the events that reach
 * /events must carry the stored values. The second test checks that the level model is offered in
 * the metadata only after it is stored, and only on the first connect after that.
 */
package com.dralatec.highway.bridge.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.BusProvider;
import com.dralatec.data.KeyValueStorage;
import com.dralatec.highway.HighwayServer;
import com.dralatec.levelup.events.GateOpenedEvent;
import com.dralatec.levelup.events.LevelEndedEvent;
import com.dralatec.levelup.events.LevelUpInitializedEvent;
import com.dralatec.levelup.events.MissionCompletedEvent;
import com.dralatec.levelup.events.ScoreRecordChangedEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelUpHighwayComponentTest {
    /**
     * Static, so the server and Highway persist across tests and startHighway runs only on the
     * first one.
     */
    private static HighwayServer server;

    @Before
    public void connect() throws Exception {
        if (server == null) {
            server = HighwayServer.startHighway("levelupModel");
        }
        // connect posts the connected event and waits for the /metadata request it causes, so each
        // test begins after that exchange.
        server.connect();
    }

    @Test
    public void forwardsLevelEventsWithTheStoredLevelData() throws Exception {
        // Values are stored as strings, and the event must carry them as numbers: "1500" becomes
        // lastDurationMillis 1500.
        KeyValueStorage.setValue("dralatec.levelup.levels.l1.timesPlayed", "3");
        KeyValueStorage.setValue("dralatec.levelup.levels.l1.timesStarted", "4");
        KeyValueStorage.setValue("dralatec.levelup.levels.l1.lastDuration", "1500");
        KeyValueStorage.setValue("dralatec.levelup.levels.l1.fastest", "1200");
        KeyValueStorage.setValue("dralatec.levelup.levels.l1.slowest", "2100");
        // The only completed value stored for l1 is under the worlds key, and levelEnded must
        // report completed as true.
        KeyValueStorage.setValue("dralatec.levelup.worlds.l1.completed", "true");
        KeyValueStorage.setValue("dralatec.levelup.missions.m1.timesCompleted", "2");
        KeyValueStorage.setValue("dralatec.levelup.scores.s1.record", "99.5");

        BusProvider.getInstance().post(new LevelEndedEvent("l1"));
        // takeEvent skips events with other names, so anything else sent on /events does not
        // disturb the order of these checks.
        JSONObject levelEnded = server.takeEvent("levelEnded");
        assertEquals("l1", levelEnded.getString("levelId"));
        assertTrue(levelEnded.getBoolean("completed"));
        assertEquals(3, levelEnded.getInt("timesPlayed"));
        assertEquals(4, levelEnded.getInt("timesStarted"));
        assertEquals(1500, levelEnded.getLong("lastDurationMillis"));
        assertEquals(1200, levelEnded.getLong("fastestDurationMillis"));
        assertEquals(2100, levelEnded.getLong("slowestDurationMillis"));

        BusProvider.getInstance().post(new GateOpenedEvent("g1"));
        assertEquals("g1", server.takeEvent("gateOpened").getString("gateId"));

        BusProvider.getInstance().post(new MissionCompletedEvent("m1"));
        JSONObject missionCompleted = server.takeEvent("missionCompleted");
        assertTrue(missionCompleted.getBoolean("completed"));
        assertEquals(2, missionCompleted.getInt("timesCompleted"));

        BusProvider.getInstance().post(new ScoreRecordChangedEvent("s1"));
        // The record is stored as the text 99.5 and must arrive as a double; a delta of 0 demands
        // an exact match.
        assertEquals(99.5, server.takeEvent("scoreRecordChanged").getDouble("recordScore"), 0);
    }

    @Test
    public void offersTheLevelModelOnceAfterTheLevelModuleStarts() throws Exception {
        BusProvider.getInstance().post(new LevelUpInitializedEvent());
        server.takeEvent("levelUpInitialized");
        // No model is stored yet, so this metadata must lack levelupModel.
        assertFalse(server.connect().has("levelupModel"));

        KeyValueStorage.setValue("dralatec.levelup.model", "{\"worlds\": {}}");
        // Once the model is stored, the next connect sends it parsed as JSON, and the connect
        // after that must not send it again.
        assertTrue(server.connect().getJSONObject("levelupModel").has("worlds"));
        assertFalse(server.connect().has("levelupModel"));
    }
}
