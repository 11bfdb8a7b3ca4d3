package com.dralatec.highway;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dralatec.highway.core.HighwayBusProvider;
import com.dralatec.highway.events.HighwayNetworkConnectedEvent;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The Highway server's stand-in: answers the ping and /connect with the models given, records the rest.
 */
public class HighwayServer extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    /**
     * volatile because tests change it while the server's thread reads it in dispatch.
     */
    public volatile int pingCode = 200;
    private final JSONArray models;

    private HighwayServer(String... models) {
        this.models = new JSONArray(Arrays.asList(models));
        server.setDispatcher(this);
    }

    /** Starts the server and Highway, which is started once per test class. */
    public static HighwayServer startHighway(String... models) throws Exception {
        HighwayServer highwayServer = new HighwayServer(models);
        highwayServer.server.start();
        String url = highwayServer.server.url("/").toString();
        // Drops the trailing "/" of the url, so paths such as /connect join without a double
        // slash.
        Highway.getInstance().initialize(RuntimeEnvironment.getApplication(), url.substring(0, url.length() - 1));
        return highwayServer;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // /test is the ping: its code decides whether Highway reports the network as connected.
        if ("/test".equals(request.getPath())) {
            return new MockResponse().setResponseCode(pingCode);
        }
        if ("/connect".equals(request.getPath())) {
            // JSONArray.toString gives e.g. ["economyModel"], which makes the body a valid JSON
            // object.
            return new MockResponse().setBody("{\"modelsSupported\": " + models + "}");
        }
        // Every other path gets an empty 200 and is only recorded.
        return new MockResponse();
    }

    /** The body of the next request to the path, skipping the others. */
    public JSONObject take(String path) throws Exception {
        RecordedRequest request;
        do {
            // Waits up to 5 seconds for each request; null means the wait ran out and fails the
            // test.
            request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("nothing reached " + path, request);
        } while (!path.equals(request.getPath()));
        return new JSONObject(request.getBody().readUtf8());
    }

    /** The postData of the next event of that name, skipping the others. */
    public JSONObject takeEvent(String name) throws Exception {
        JSONObject postData;
        do {
            // Events of other names are consumed here and lost to later calls.
            postData = take("/events").getJSONObject("postData");
        } while (!name.equals(postData.getString("name")));
        return postData;
    }

    /** Reports the network connected, as the network receiver does, and returns the metadata sent. */
    public JSONObject connect() throws Exception {
        // Posting the event directly skips the ping that broadcastConnectivity goes through.
        HighwayBusProvider.getInstance().post(new HighwayNetworkConnectedEvent());
        return take("/metadata");
    }

    /** Sets the device's network and broadcasts the change, as Android does. */
    public static void broadcastConnectivity(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what makes the device count as disconnected.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
        // Runs the queued broadcast on the main looper, so the receiver has handled it before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
