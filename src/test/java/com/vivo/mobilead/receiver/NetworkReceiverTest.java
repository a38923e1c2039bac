package com.vivo.mobilead.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest's network receiver restarts the macro replacer once a network is there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        VivoAdManager.getInstance().init(app, new VAdConfig.Builder().build(), null);
        ParamReplacer.getInstance().reload();
    }

    @Test
    public void broadcastWithNetworkStartsReplacer() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(ParamReplacer.getInstance().isStarted());
    }

    @Test
    public void noNetworkLeavesReplacerStopped() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertFalse(ParamReplacer.getInstance().isStarted());
    }
}
