package com.vivo.mobilead.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The manifest's network receiver triggers once, on the first broadcast that finds a network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        VivoAdManager.getInstance().init(app, new VAdConfig.Builder().build(), null);
    }

    @Test
    public void manifestReceiverTriggersOnConnectivityBroadcast() {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver comes from the manifest, and exactly one must answer the connectivity
        // action.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
        assertEquals(1, receivers.size());
        NetworkReceiver receiver = (NetworkReceiver) receivers.get(0);

        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so it is idled before checking.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // hasTriggered is private and is read by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(receiver, "hasTriggered"));
    }

    @Test
    public void noNetworkLeavesReceiverUntriggered() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onReceive must leave the receiver untriggered.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A fresh receiver keeps state from the manifest receiver out of this check.
        NetworkReceiver receiver = new NetworkReceiver();

        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertFalse(ReflectionHelpers.<Boolean>getField(receiver, "hasTriggered"));
    }
}
