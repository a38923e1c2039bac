package com.soldevel.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ad.loader.UniadConstants;
import ads.listener.AdConfig;
import ads.listener.InitCallback2;
import ads.listener.ListenerAdapter;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;

/** The vivo adapter: SDK init through the hub, loads while the SDK is not ready and its re-init. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VivoAdTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    private final ListenerAdapter listener = new ListenerAdapter() {
        @Override
        public void onFailed(int code, String msg) {
            events.add("failed " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.prepareSdkManager((Application) RuntimeEnvironment.getApplication(), new ConfigMap());
        TestAds.useProvider(VivoAd.class);
        UniadConstants.sStatus = -1;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hubInitStartsTheVivoSdk() {
        AdManager.getInstance().init(activity, new InitCallback2() {
            @Override
            public void onInitSuccess() {
                events.add("success");
            }

            @Override
            public void onInitFailed(String error) {
                events.add("failed " + error);
            }
        }, null);
        idle();

        assertTrue(AdManager.getInstance().getFallbackProvider() instanceof VivoAd);
        assertEquals(2, UniadConstants.sStatus);
        assertEquals(List.of("success"), events);
    }

    @Test
    public void loadsBeforeTheSdkIsReadyFailAndStartItAgain() {
        VivoAd vivoAd = (VivoAd) AdManager.getInstance().getFallbackProvider();
        idle();
        UniadConstants.sStatus = 1;
        AdConfig config = new AdConfig();
        config.setPlacementId("pos-1");

        vivoAd.loadInterstitialAd(activity, config, listener);
        vivoAd.showInterstitialAd(activity, config, listener);
        vivoAd.showBannerAd(activity, config, new FrameLayout(activity), listener);
        assertEquals(0, UniadConstants.sStatus);
        idle();

        assertEquals(List.of("failed 9994", "failed 9996", "failed 9996"), events);
        assertEquals(2, UniadConstants.sStatus);
    }

    @Test
    public void loadsWhileInitIsPendingDoNotRestartItNorShowTheUpdateDialog() {
        VivoAd vivoAd = (VivoAd) AdManager.getInstance().getFallbackProvider();
        idle();
        UniadConstants.sStatus = 1;
        AdConfig config = new AdConfig();
        config.setPlacementId("pos-1");

        for (int i = 0; i < 4; i++) {
            vivoAd.loadInterstitialAd(activity, config, listener);
        }
        idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, UniadConstants.sStatus);
    }
}
