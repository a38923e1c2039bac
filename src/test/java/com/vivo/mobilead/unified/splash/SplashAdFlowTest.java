package com.vivo.mobilead.unified.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.soldevel.rhsdk.VivoAd;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.HttpInterface;
import com.vivo.mobilead.model.VAdConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;


import ad.floaticon.SplashAdManager;
import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.NativeAd;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import sdk.ads.listener.AdErrorInfo;
import sdk.ads.listener.AdInfo;
import sdk.ads.listener.AdListener;
import sdk.ads.manager.AdController;
import testsupport.LooperWait;

/** The game's splash manager loads through the SDK's ad request and shows the ad it gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdFlowTest {
    private static final String CODE = decrypt_string.decrypt(new int[]{37044, 215, 219, 208, 209});
    private static final String LIST = decrypt_string.decrypt(new int[]{58351, 139, 142, 155, 142});

    private MockWebServer server;
    private String savedUrl;

    private static class Events implements AdEventListener2 {
        boolean shown;
        Integer failCode;

        @Override public void onLoaded() {}
        @Override public void onShow(AdResult info) { shown = true; }
        @Override public void onClicked() {}
        @Override public void onClosed() {}
        @Override public void onSkip() {}
        @Override public void onFailed(int code, String msg) { failCode = code; }
        @Override public void onNativeAdLoaded(NativeAd nativeAd) {}
        @Override public void onReward(String type, int count) {}
        @Override public void onEvent(String type, int count) {}
        @Override public void onResult(AdResult2 adResult2) {}
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        savedUrl = HttpInterface.URL_INTERFACE_FOR_URL_LOAD;
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = server.url("/adx/ads").toString();
        VivoAdManager.getInstance().init((Application) RuntimeEnvironment.getApplication(),
                new VAdConfig.Builder().setMediaId("media-1").build(), null);
    }

    @After
    public void tearDown() throws Exception {
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = savedUrl;
        server.shutdown();
    }

    private Events load(FrameLayout container, Activity activity) {
        AdConfig config = new AdConfig();
        config.setPlacementId("splash-pos");
        config.setAdUnitId("1");
        Events events = new Events();
        SplashAdManager.getInstance().loadAd2(activity, container, config, events);
        LooperWait.until(() -> events.shown || events.failCode != null);
        return events;
    }

    @Test
    public void servedAdIsAddedToTheContainerAndShown() throws Exception {
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 1)
                .put(LIST, new JSONArray().put(new JSONObject().put("adId", "s1"))).toString()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        Events events = load(container, activity);

        assertTrue(events.shown);
        assertNull(events.failCode);
        assertEquals(1, container.getChildCount());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedRequestReachesTheGameAsFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        Events events = load(container, activity);

        assertEquals(Integer.valueOf(9996), events.failCode);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void adServedAfterTheTimeoutIsShownWithoutCrash() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdConfig config = new AdConfig();
        config.setPlacementId("splash-pos");
        config.setAdUnitId("1");
        Events events = new Events();

        SplashAdManager.getInstance().loadAd2(activity, container, config, events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 1)
                .put(LIST, new JSONArray().put(new JSONObject().put("adId", "s1"))).toString()));
        LooperWait.until(() -> container.getChildCount() == 1);

        assertEquals(Integer.valueOf(9996), events.failCode);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void gameSplashGoesThroughVivoAdToTheServedAd() throws Exception {
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 1)
                .put(LIST, new JSONArray().put(new JSONObject().put("adId", "s1"))).toString()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigMap config = new ConfigMap();
        config.put("ad_pos_splash", "splash-pos");
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.prepareSdkManager((Application) RuntimeEnvironment.getApplication(), config);
        TestAds.useProvider(VivoAd.class);
        TestAds.reset(AdController.class);
        AdManager.getInstance().setConfigStore(config);
        AdManager.getInstance().getFallbackProvider();
        shadowOf(Looper.getMainLooper()).idle();
        String[] shown = new String[1];

        AdController.getInstance().loadSplashAd(activity, "splash", new AdListener() {
            @Override public void onLoaded() {}
            @Override public void onRewardArrived(String rewardName, int amount) {}
            @Override public void onReward(String rewardName, int amount) {}
            @Override public void onShow(AdInfo adInfo) { shown[0] = adInfo.getPosId(); }
            @Override public void onClicked() {}
            @Override public void onSkip() {}
            @Override public void onClosed() {}
            @Override public void onFailed(int code, String message) {}
            @Override public void onNativeAdLoaded(NativeAd nativeAd) {}
            @Override public void onAdError(AdErrorInfo errorInfo) {}
        });
        LooperWait.until(() -> shown[0] != null);

        assertEquals("splash-pos", shown[0]);
        assertEquals(1, server.getRequestCount());
    }
}
