package com.vivo.mobilead.unified.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.common.decrypt_string;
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

import ad.floaticon.FloatIconAdManager;
import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.NativeAd;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testsupport.LooperWait;

/** The game's float icon manager loads through the SDK's ad request and gets the icon ad back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatIconAdFlowTest {
    /**
     * Field names of the ad response, produced at run time by decrypt_string.
     */
    private static final String CODE = decrypt_string.decrypt(new int[]{37044, 215, 219, 208, 209});
    private static final String LIST = decrypt_string.decrypt(new int[]{58351, 139, 142, 155, 142});

    private MockWebServer server;
    private String savedUrl;

    private static class Events implements AdEventListener2 {
        NativeAd loaded;
        Integer failCode;

        @Override public void onLoaded() {}
        @Override public void onShow(AdResult info) {}
        @Override public void onClicked() {}
        @Override public void onClosed() {}
        @Override public void onSkip() {}
        @Override public void onFailed(int code, String msg) { failCode = code; }
        @Override public void onNativeAdLoaded(NativeAd nativeAd) { loaded = nativeAd; }
        @Override public void onReward(String type, int count) {}
        @Override public void onEvent(String type, int count) {}
        @Override public void onResult(AdResult2 adResult2) {}
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The request URL is a shared static. It is saved here and restored after each test, while
        // every ad request in between goes to the local mock server.
        savedUrl = HttpInterface.URL_INTERFACE_FOR_URL_LOAD;
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = server.url("/adx/ads").toString();
        // The SDK is initialized with a media id before any load.
        VivoAdManager.getInstance().init((Application) RuntimeEnvironment.getApplication(),
                new VAdConfig.Builder().setMediaId("media-1").build(), null);
    }

    @After
    public void tearDown() throws Exception {
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = savedUrl;
        server.shutdown();
    }

    /**
     * Loads the icon ad for placement icon-pos, then waits until it either loads or fails.
     */
    private static Events load() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig config = new AdConfig();
        config.setPlacementId("icon-pos");
        config.setAdUnitId("5");
        Events events = new Events();
        FloatIconAdManager.getInstance().loadAd(activity, config, events);
        LooperWait.until(() -> events.loaded != null || events.failCode != null);
        return events;
    }

    @Test
    public void servedIconAdIsHandedToTheGame() throws Exception {
        // The body has the code set to 1 and a list holding one ad.
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 1)
                .put(LIST, new JSONArray().put(new JSONObject().put("adId", "i1"))).toString()));

        Events events = load();

        assertNotNull(events.loaded);
        // The game receives the manager's own float icon ad, the same instance, as the native ad's
        // extra.
        assertSame(FloatIconAdManager.getInstance().floatIconAd, events.loaded.getExtra());
        assertNull(events.failCode);
    }

    @Test
    public void failedRequestIsALoadFailure() throws Exception {
        // A server error reaches the game as failure code 9994, with nothing loaded.
        server.enqueue(new MockResponse().setResponseCode(500));

        Events events = load();

        assertEquals(Integer.valueOf(9994), events.failCode);
        assertNull(events.loaded);
    }
}
