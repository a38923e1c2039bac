package com.solnenix.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.Unity3dApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import ads.listener.AdType2;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import app.login.sdk.UMengConfig;

/**
 * Process start: the manifest's Application creates the proxies named in its meta-data and hands
 * them the application's lifecycle, and it tracks the top activity and the background state and
 * hands pauses and resumes to the ad strategy.
 */
@RunWith(RobolectricTestRunner.class)
public class CWApplicationTest {

    @Test
    public void applicationStartCreatesTheProxiesFromTheManifest() {
        // With no @Config, Robolectric builds the manifest's Application, which must be a
        // Unity3dApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Unity3dApp);
        assertSame(RuntimeEnvironment.getApplication(), SdkManager.getInstance().getApplication());
        // UMengApplication.onProxyCreate has read the SDK parameters.
        assertEquals(SdkManager.getInstance().getAppKey(), UMengConfig.getInstance().getAppKey());
        assertEquals(SdkManager.getInstance().getSdkParams().getChannelId(), UMengConfig.getInstance().getChannel());
    }

    @Test
    public void activityLifecycleTracksTopActivityAndBackground() {
        CWApplication app = (CWApplication) RuntimeEnvironment.getApplication();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // After setup the built activity is the tracked top activity, and the app counts as in the
        // foreground.
        assertSame(controller.get(), app.getmTopActivity());
        assertFalse(app.isAppInBackground());

        controller.pause();
        // A pause alone already counts as background, without a stop.
        assertTrue(app.isAppInBackground());

        controller.stop().destroy();
        // Destroying the only activity clears the top activity.
        assertNull(app.getmTopActivity());
    }

    @Test
    public void resumeHandsTheActivityToTheAdStrategy() throws Exception {
        // Records which ad calls the strategy makes.
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
        ConfigMap config = new ConfigMap();
        config.put("ad_pos_" + AdType2.TYPE_DEFAULT.name(), "pos-default");
        AdManager.getInstance().setConfigStore(config);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // Going to the background and coming back makes exactly one interstitial call for the
        // default position.
        controller.pause();
        controller.resume();

        assertEquals(List.of("interstitial"), TestAds.RecordingAdSdk.calls);
    }
}
