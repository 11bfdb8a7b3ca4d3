/*
 * Starts the Highway client and forwards the game's events to the server as JSON over HTTP POST.
 * initialize must run first: it stores the context and server URL, creates the store and level
 * components, asks each of them to register its module version, registers on Highway's bus and
 * listens for connectivity changes. On a HighwayNetworkConnectedEvent, the versions go to
 * /connect, the server's list of supported models is passed to each component, and their merged
 * metadata goes to /metadata. sendEvent queues events that a background thread posts to /events.
 */
package com.dralatec.highway;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dralatec.highway.bridge.components.HighwayComponent;
import com.dralatec.highway.bridge.components.LevelUpHighwayComponent;
import com.dralatec.highway.bridge.components.StoreHighwayComponent;
import com.dralatec.highway.core.HighwayBusProvider;
import com.dralatec.highway.events.HighwayNetworkConnectedEvent;
import com.dralatec.highway.events.intg.HighwayIntgEvent;
import com.dralatec.highway.network.NetworkStateReceiver;
import com.squareup.otto.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The start of the Highway client: connects to the Highway server and sends it the game's events.
 */
public class Highway {
    private static final String TAG = "DRALATEC Highway";
    private static final Highway INSTANCE = new Highway();

    /**
     * Filled by addVersion and sent whole on every connect.
     */
    private final JSONObject versions = new JSONObject();
    private final List<HighwayComponent> components = new ArrayList<HighwayComponent>();
    /**
     * With a single thread, events go out one at a time in the order sendEvent queued them.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    public static Highway getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String highwayUrl) {
        HighwayContextHolder.getInstance().setContext(context);
        HighwayConfig.getInstance().setHighwayUrl(highwayUrl);

        // Each call of initialize adds a new pair of components, and each of them is asked for its
        // version before any connect can use versions.
        components.add(new StoreHighwayComponent());
        components.add(new LevelUpHighwayComponent());
        for (HighwayComponent component : components) {
            component.registerHighwayVersion();
        }

        HighwayBusProvider.getInstance().register(this);
        context.registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addVersion(String key, String version) {
        try {
            // A repeated key replaces the version stored earlier.
            versions.put(key, version);
        } catch (JSONException e) {
            HighwayLogUtils.LogError(TAG, "Couldn't add version " + key + ". error: " + e.getMessage());
        }
    }

    /**
     * The bus accepts any thread, so this runs on whichever thread posted the event, and the two
     * POSTs below block that thread.
     */
    @Subscribe
    public void onHighwayNetworkConnectedEvent(HighwayNetworkConnectedEvent e) {
        try {
            // Any failure here or later jumps to the catch, so a failed /connect also means no
            // /metadata is sent.
            JSONObject reply = post("/connect", new JSONObject().put("versions", versions));
            // optJSONArray gives null when the key is missing or isn't an array; the loop then
            // leaves the list empty, and every component is still told its flags.
            JSONArray models = reply.optJSONArray("modelsSupported");
            List<String> modelsSupported = new ArrayList<String>();
            for (int i = 0; models != null && i < models.length(); i++) {
                modelsSupported.add(models.getString(i));
            }

            JSONObject metaData = new JSONObject();
            // Each component reads the flags before its metadata is requested; a null result is
            // skipped, and when two components give the same key, the later one in the list
            // replaces the earlier value.
            for (HighwayComponent component : components) {
                component.readModelFlags(modelsSupported);
                JSONObject componentMetaData = component.getMetaData();
                if (componentMetaData == null) {
                    continue;
                }
                Iterator<String> keys = componentMetaData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    metaData.put(key, componentMetaData.get(key));
                }
            }
            post("/metadata", metaData);
        } catch (IOException | JSONException ex) {
            HighwayLogUtils.LogError(TAG, "Couldn't connect to Highway. error: " + ex.getMessage());
        }
    }

    public void sendEvent(HighwayIntgEvent event) {
        // The event is built on the caller's thread, so clientTime is stamped when sendEvent is
        // called, not when the POST runs.
        final HighwayEvent highwayEvent;
        try {
            highwayEvent = event.toHighwayEvent();
        } catch (JSONException e) {
            HighwayLogUtils.LogError(TAG, "Couldn't build the event. error: " + e.getMessage());
            return;
        }

        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    post("/events", highwayEvent.getEventJSON());
                } catch (IOException | JSONException e) {
                    HighwayLogUtils.LogError(TAG, "Couldn't send " + highwayEvent.getName() + ". error: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Opens a new connection on each call and sends the body as UTF-8 JSON. Any status other than
     * 200 throws IOException; otherwise the reply is parsed as a JSON object, and an empty reply
     * gives an empty object.
     */
    private JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        // The base URL from HighwayConfig with the path, such as "/events", appended.
        HttpURLConnection connection = (HttpURLConnection) new URL(HighwayConfig.getInstance().getHighwayUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }

        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("Highway answered " + code + " on " + path);
        }
        // The \A delimiter makes next() return the whole stream as one token.
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        }
    }
}
