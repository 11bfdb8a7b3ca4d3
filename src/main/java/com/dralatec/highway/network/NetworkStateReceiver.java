/*
 * Reacts to connectivity-change broadcasts by posting a connected or disconnected event on the
 * shared Highway bus. A broadcast flagged as having no connectivity is reported at once. Otherwise
 * a background thread calls isOnline, which requires an active connected network and then an HTTP
 * 200 from the Highway server's "/test" path. The context used to look up the connectivity service
 * comes from HighwayContextHolder, so it must be set before isOnline runs.
 */
package com.dralatec.highway.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatec.highway.HighwayConfig;
import com.dralatec.highway.HighwayContextHolder;
import com.dralatec.highway.HighwayLogUtils;
import com.dralatec.highway.core.HighwayBusProvider;
import com.dralatec.highway.events.HighwayNetworkConnectedEvent;
import com.dralatec.highway.events.HighwayNetworkDisconnectedEvent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkStateReceiver extends BroadcastReceiver {
    private static String TAG = "DRALATEC NetworkStateReceiver";

	@SuppressWarnings("deprecation") @Override
	public void onReceive(Context context, Intent intent) {
		// We're only checking for CONNECTIVITY_CHANGE events
		if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			return;
		}

		HighwayLogUtils.LogDebug(TAG, "Network connectivity change");
		
		boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		
		if (noConnectivity) {
			HighwayLogUtils.LogDebug(TAG, "There's no network connectivity");
			HighwayBusProvider.getInstance().post(new HighwayNetworkDisconnectedEvent());
		} else {
			// isOnline makes an HTTP request, which must not run on the thread that delivers
			// broadcasts, so the check and the post that follows it happen on a new thread.
			new Thread() {
				public void run() {
					if (isOnline()) {
						HighwayBusProvider.getInstance().post(new HighwayNetworkConnectedEvent());
					} else {
						HighwayBusProvider.getInstance().post(new HighwayNetworkDisconnectedEvent());
					}
				}
			}.start();
		}
	}
	
	/**
	 * Returns false without making any request when there is no active network or that network is
	 * not connected.
	 */
	public static boolean isOnline() {
		NetworkInfo ni = getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) {
			HighwayLogUtils.LogDebug(TAG, "Network " + ni.getTypeName() + " connected. Checking actual internet connectivity.");
			return hasInternetAccess();
		} else {
			return false;
		}
	}

	
    /**
     * Only status 200 counts; e.g. a 204 or a redirect code returns false. The connect timeout is
     * 1500 ms, but no read timeout is set.
     */
    private static boolean pingUrl(String url) throws IOException {
		HttpURLConnection urlc = (HttpURLConnection)
                new URL(url).openConnection();
		urlc.setRequestProperty("User-Agent", "Test");
		urlc.setRequestProperty("Connection", "close");
		urlc.setConnectTimeout(1500); // timeout is one and half second
		urlc.connect();
		HighwayLogUtils.LogDebug(TAG, "Connectivity checked. checking status code.");

		int responseCode = urlc.getResponseCode();
		urlc.disconnect();
		if (responseCode == HttpURLConnection.HTTP_OK) {
			HighwayLogUtils.LogDebug(TAG, "Connectivity success (" + url + ")!");
			return true;
		} else {
			return false;
		}
    }
	
	/**
	 * Any IOException, including a connect timeout or a malformed URL, is logged and treated as
	 * offline.
	 */
	private static boolean hasInternetAccess() {
		try {
            // We'll use the Highway server address as the ping url.
			if (pingUrl(HighwayConfig.getInstance().getHighwayUrl() + "/test")) {
				return true;
			}
			HighwayLogUtils.LogError(TAG, "Tried to check for internet connection on multiple sites. Failing!");
        } catch (IOException e) {
        	HighwayLogUtils.LogError(TAG, "Error checking internet connection. error: " + e.getMessage());
        }
		return false;
	}

	@SuppressWarnings("deprecation")
	private static NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) HighwayContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		//noinspection MissingPermission
		return cm.getActiveNetworkInfo();
	}
}
