package com.vivo.sdkplugin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.LocalUnionServer;
import com.vivo.unionsdk.auth.AccountStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkPluginUpdaterTest {
    // The update request and the launch report go to the union server: point it at a local one.
    @Rule
    public final LocalUnionServer unionServer = new LocalUnionServer();

    @After
    public void tearDown() {
        AccountStore.getInstance().setAccount(null);
    }

    @Test
    public void thePluginIsLaunchedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AccountStore.getInstance().setAccount(new PluginInfo());
        SdkPluginUpdater updater = SdkPluginUpdater.getInstance();
        updater.init(app, "source", true);

        updater.launchPlugin();
        updater.launchPlugin();

        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
