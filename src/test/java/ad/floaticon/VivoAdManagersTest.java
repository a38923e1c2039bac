package ad.floaticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.soldevel.rhsdk.VivoAd;
import com.vivo.mobilead.model.HttpInterface;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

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

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import ad.loader.NativeAdCardView;
import ad.loader.UniadConstants;
import ads.listener.ActivityLoader;
import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testsupport.LooperWait;

/** The vivo banner, interstitial, native express and reward video managers, reached through VivoAd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VivoAdManagersTest {
    /**
     * Reply field names, kept in the same encoded form the SDK reads; serveAd builds its reply
     * with them.
     */
    private static final String CODE = decrypt_string.decrypt(new int[]{37044, 215, 219, 208, 209});
    private static final String LIST = decrypt_string.decrypt(new int[]{58351, 139, 142, 155, 142});

    private MockWebServer server;
    private String savedUrl;
    private Activity activity;
    private VivoAd vivoAd;

    /**
     * One listener for every ad kind. It records callbacks as strings in arrival order, so tests
     * can assert exact sequences, and keeps the last native ad.
     */
    private static class Events implements AdEventListener, NativeAdListener2 {
        final List<String> seen = new ArrayList<>();
        NativeAd nativeAd;

        @Override public void onLoaded() { seen.add("loaded"); }
        @Override public void onShow(AdResult info) { seen.add("shown"); }
        @Override public void onClicked() {}
        @Override public void onClosed() { seen.add("closed"); }
        @Override public void onSkip() {}
        @Override public void onFailed(int code, String msg) { seen.add("failed " + code); }
        @Override public void onNativeAdLoaded(NativeAd ad) { nativeAd = ad; seen.add("native"); }
        @Override public void onReward(String type, int count) { seen.add("reward"); }
        @Override public void onEvent(String type, int count) {}
        @Override public void onResult(AdResult2 adResult2) { seen.add("result"); }
    }

    /**
     * Reward preloads report through AdListener2 instead of AdEventListener, so they need their
     * own recorder.
     */
    private static class PreloadEvents implements AdListener2 {
        final List<String> seen = new ArrayList<>();

        @Override public void onResult(AdResult2 result) { seen.add("result"); }
        @Override public void onError(ActivityLoader error) {}
        @Override public void onSkip() {}
        @Override public void onClicked() {}
        @Override public void onClosed() {}
        @Override public void onShow() {}
        @Override public void onFailed(int errorCode, String errorMsg) { seen.add("failed " + errorCode); }
        @Override public void onReward(String type, int amount) {}
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Binds to loopback on a free port, so parallel runs do not clash.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The ad URL is a static field. It is saved here and restored in tearDown, or later tests
        // would keep calling a stopped server.
        savedUrl = HttpInterface.URL_INTERFACE_FOR_URL_LOAD;
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = server.url("/adx/ads").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.prepareSdkManager((Application) RuntimeEnvironment.getApplication(), new ConfigMap());
        TestAds.useProvider(VivoAd.class);
        vivoAd = (VivoAd) AdManager.getInstance().getFallbackProvider();
        // Drains the main looper so the provider's setup finishes before the status check.
        idle();
        // Every test below relies on the SDK having reached status 2 during setup.
        assertEquals(2, UniadConstants.sStatus);
    }

    @After
    public void tearDown() throws Exception {
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = savedUrl;
        server.shutdown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void serveAd() throws Exception {
        // A one-ad reply: CODE 1 and a list holding the single ad "a1".
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 1)
                .put(LIST, new JSONArray().put(new JSONObject().put("adId", "a1"))).toString()));
    }

    private void serveError() {
        // A 500 fails the next request, and the managers report it through onFailed with code
        // 9996.
        server.enqueue(new MockResponse().setResponseCode(500));
    }

    /**
     * The ad unit id is always "1". Only the placement id and priority vary between tests.
     */
    private static AdConfig config(String key, int priority) {
        AdConfig config = new AdConfig();
        config.setPlacementId(key);
        config.setAdUnitId("1");
        config.setPriority(priority);
        return config;
    }

    @Test
    public void bannerFillsItsContainerAndAFailureClearsIt() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Events events = new Events();

        serveAd();
        vivoAd.showBannerAd(activity, config("banner-pos", 0), container, events);
        // Loading is asynchronous, so the test waits for the callback rather than idling once.
        LooperWait.until(() -> events.seen.contains("shown"));
        assertTrue(events.seen.containsAll(List.of("loaded", "shown")));
        assertEquals(1, container.getChildCount());

        serveError();
        vivoAd.showBannerAd(activity, config("banner-pos", 0), container, events);
        LooperWait.until(() -> events.seen.contains("failed 9996"));
        // The failed request must add only the failure to the two earlier events, with no new
        // loaded or shown.
        assertEquals(List.of("failed 9996"), events.seen.subList(2, events.seen.size()));
        // A failure must also remove the earlier banner from the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadedIsShownWithoutANewRequest() throws Exception {
        Events events = new Events();
        serveAd();
        vivoAd.loadInterstitialAd(activity, config("inter-pos", 0), events);
        LooperWait.until(() -> events.seen.contains("loaded"));
        vivoAd.showInterstitialAd(activity, config("inter-pos", 0), events);
        LooperWait.until(() -> events.seen.contains("closed"));
        // The loaded ad is reused: showing it gives result, shown and closed without a second
        // request.
        assertEquals(List.of("loaded", "result", "shown", "closed"), events.seen);
        assertEquals(1, server.getRequestCount());

        Events failing = new Events();
        serveError();
        // Nothing is cached for another position, so this show makes its own request, which fails.
        vivoAd.showInterstitialAd(activity, config("inter-other", 0), failing);
        LooperWait.until(() -> failing.seen.contains("failed 9996"));
        assertEquals(List.of("failed 9996"), failing.seen);
    }

    @Test
    public void nativeExpressGoesIntoTheCardAndAFailureKeepsItsCode() throws Exception {
        NativeAdCardView card = new NativeAdCardView(activity);
        activity.setContentView(card);
        Events events = new Events();
        serveAd();
        vivoAd.showNativeAd(card, activity, config("native-pos", 7), events);
        LooperWait.until(() -> events.seen.contains("native"));
        assertTrue(events.nativeAd.getAdView() instanceof VivoNativeExpressView);
        // The express view must be the very view placed first in the card.
        assertSame(events.nativeAd.getAdView(), card.getChildAt(0));

        Events failing = new Events();
        serveError();
        vivoAd.loadNativeAd(activity, config("native-other", 0), failing);
        LooperWait.until(() -> failing.seen.contains("failed 9996"));
        assertEquals(List.of("failed 9996"), failing.seen);
    }

    @Test
    public void preloadedRewardVideoIsShownAndRewards() throws Exception {
        PreloadEvents preload = new PreloadEvents();
        serveAd();
        vivoAd.loadRewardVideoAd(activity, config("reward-pos", 0), preload);
        LooperWait.until(() -> preload.seen.contains("result"));
        assertEquals(List.of("result"), preload.seen);

        Events events = new Events();
        vivoAd.showRewardVideoAd(activity, config("reward-pos", 0), events);
        LooperWait.until(() -> events.seen.contains("closed"));
        assertEquals(List.of("shown", "reward", "closed"), events.seen);
        // The preloaded video plays without a new request, so the count stays at one.
        assertEquals(1, server.getRequestCount());

        Events failing = new Events();
        serveError();
        vivoAd.showRewardVideoAd(activity, config("reward-other", 0), failing);
        LooperWait.until(() -> failing.seen.contains("failed 9996"));
        assertEquals(List.of("failed 9996"), failing.seen);
    }
}
