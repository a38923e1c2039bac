package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final List<String> events = new ArrayList<>();

    /**
     * The subclass records callbacks as strings so tests can check their count and order.
     */
    private ConnectivityMonitor monitor(JSONObject config) {
        return new ConnectivityMonitor(config, app) {
            @Override
            public void onConnectionLost() {
                events.add("lost");
            }

            @Override
            public void onNetworkAvailable(String type, JSONObject data) {
                events.add("available:" + type);
            }
        };
    }

    private void grantNetworkStatePermission() {
        // Without this grant the monitor uses the connectivity broadcast instead of a network
        // callback.
        shadowOf(app).grantPermissions(decrypt_string.decrypt(new int[]{11914, 235, 228, 238, 248, 229, 227, 238, 164, 250, 239, 248, 231, 227, 249, 249, 227, 229, 228, 164, 203, 201, 201, 207, 217, 217, 213, 196, 207, 222, 221, 197, 216, 193, 213, 217, 222, 203, 222, 207}));
    }

    @Test
    public void withPermissionNetworkCallbackReportsLossAndIsRemovedOnUnregister() {
        grantNetworkStatePermission();
        ConnectivityMonitor monitor = monitor(new JSONObject());

        monitor.register(app);
        // With the permission, register adds exactly one network callback.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network network = cm.getActiveNetwork();
        // Active network info is cleared before onLost so no connection remains when the callback
        // fires.
        shadowOf(cm).setActiveNetworkInfo(null);
        callback.onLost(network);

        assertEquals(1, events.size());
        assertEquals("lost", events.get(0));
        // unregister must remove the callback that register added.
        monitor.unregister(app);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void withoutPermissionConnectivityBroadcastReportsAvailableNetwork() {
        ConnectivityMonitor monitor = monitor(new JSONObject());

        monitor.register(app);
        // Without the permission the broadcast path is used, so sending the action must produce an
        // event.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, which must be idled before checking events.
        shadowOf(Looper.getMainLooper()).idle();

        // No network callback may be registered on this path.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("available:"));
    }

    @Test
    public void configFlagForcesTheBroadcastStrategyEvenWithPermission() throws Exception {
        grantNetworkStatePermission();
        // This config key set to 1 makes the monitor use the broadcast receiver even with the
        // permission granted.
        JSONObject config = new JSONObject().put(decrypt_string.decrypt(new int[]{441, 218, 214, 215, 215, 220, 218, 205, 208, 207, 208, 205, 192, 234, 205, 203, 216, 205, 220, 222, 192}), 1);
        ConnectivityMonitor monitor = monitor(config);

        monitor.register(app);

        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }
}
