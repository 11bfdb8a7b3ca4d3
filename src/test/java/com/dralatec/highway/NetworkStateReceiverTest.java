/*
 * Checks that a connectivity broadcast leads to HighwayNetworkConnectedEvent only when the device
 * is connected and the server answers the ping with success. A lost network, an error code and a
 * stopped server must each give HighwayNetworkDisconnectedEvent instead.
 */
package com.dralatec.highway;

import static org.junit.Assert.assertEquals;

import com.dralatec.highway.core.HighwayBusProvider;
import com.dralatec.highway.events.HighwayNetworkConnectedEvent;
import com.dralatec.highway.events.HighwayNetworkDisconnectedEvent;
import com.squareup.otto.Subscribe;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {
    /**
     * Both subscribers add the class of each event they receive, and the blocking queue lets the
     * test wait up to five seconds for each report in order.
     */
    private final BlockingQueue<Class<?>> reported = new LinkedBlockingQueue<Class<?>>();

    @Subscribe
    public void onConnected(HighwayNetworkConnectedEvent e) {
        reported.add(e.getClass());
    }

    @Subscribe
    public void onDisconnected(HighwayNetworkDisconnectedEvent e) {
        reported.add(e.getClass());
    }

    @Test
    public void reportsConnectedOnlyWhenTheServerAnswersThePing() throws Exception {
        HighwayServer server = HighwayServer.startHighway();
        // Registers this test on the Highway bus after Highway starts, so the two subscribers
        // receive the network events.
        HighwayBusProvider.getInstance().register(this);

        HighwayServer.broadcastConnectivity(false);
        assertEquals(HighwayNetworkDisconnectedEvent.class, reported.poll(5, TimeUnit.SECONDS));

        HighwayServer.broadcastConnectivity(true);
        assertEquals(HighwayNetworkConnectedEvent.class, reported.poll(5, TimeUnit.SECONDS));

        // 503 makes the ping fail while the device still reports a connected network.
        server.pingCode = 503;
        HighwayServer.broadcastConnectivity(true);
        assertEquals(HighwayNetworkDisconnectedEvent.class, reported.poll(5, TimeUnit.SECONDS));

        // Once the server is shut down the ping cannot be answered at all, and that too must give
        // a disconnected report.
        server.server.shutdown();
        HighwayServer.broadcastConnectivity(true);
        assertEquals(HighwayNetworkDisconnectedEvent.class, reported.poll(5, TimeUnit.SECONDS));
    }
}
