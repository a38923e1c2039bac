package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.valnezo.mediationsdk.IronSource;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;
import com.valnezo.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.valnezo.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LooperWait;

/** The mediation SDK as a publisher uses it: init against a local init server, then loads and shows. */
@RunWith(RobolectricTestRunner.class)
public class PublisherFlowTest {

    /**
     * A new server for each test, so each test queues its own init answer.
     */
    private MockWebServer initServer;

    @Before
    public void startInitServer() throws Exception {
        initServer = new MockWebServer();
        initServer.start(InetAddress.getByName("127.0.0.1"), 0);
        // Points init at this server through a system property. stopInitServer clears it so it
        // doesn't carry over into other tests.
        System.setProperty("mediation.init.server", initServer.url("/init").toString());
    }

    @After
    public void stopInitServer() throws Exception {
        System.clearProperty("mediation.init.server");
        initServer.shutdown();
    }

    /** The init server's answer: two ad units per format, each ordering one network. */
    private static String configuration() throws Exception {
        return configuration("interstitial", "rewarded", "banner");
    }

    /**
     * Unit ids are "<format>-1", ordering NetA, and "<format>-2", ordering NetB; for example,
     * "banner-2" maps to [NetB].
     */
    private static String configuration(String... formats) throws Exception {
        JSONObject orders = new JSONObject();
        for (String format : formats) {
            orders.put(format, new JSONObject()
                    .put(format + "-1", new JSONArray().put("NetA"))
                    .put(format + "-2", new JSONArray().put("NetB")));
        }
        // The top-level keys come from decrypt_string. The first holds the per-format unit orders,
        // the second one empty object per network.
        return new JSONObject()
                .put(decrypt_string.decrypt(new int[]{57802, 186, 184, 165, 188, 163, 174, 175, 184, 133, 184, 174, 175, 184}), orders)
                .put(decrypt_string.decrypt(new int[]{22751, 175, 173, 176, 169, 182, 187, 186, 173, 140, 186, 171, 171, 182, 177, 184, 172}),
                        new JSONObject().put("NetA", new JSONObject()).put("NetB", new JSONObject()))
                .toString();
    }

    /** The network the ad info names. */
    private static String network(AdInfo adInfo) {
        String data = adInfo.getImpressionData().toString();
        // Matching the quoted name keeps it from matching inside a longer string. Any other data
        // is returned whole so it shows in the failed assertion.
        return data.contains("\"NetA\"") ? "NetA" : data.contains("\"NetB\"") ? "NetB" : data;
    }

    private static AtomicReference<Object> init() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> outcome = new AtomicReference<>();
        // "appKey" and "user1" are the values the init test looks for in the request's query
        // string.
        LevelPlayInitializer.INSTANCE.init(context, new LevelPlayInitRequest("appKey", "user1", Collections.emptyList()),
                new LevelPlayInitListener() {
                    @Override
                    public void onInitFailed(LevelPlayInitError error) {
                        outcome.set(error);
                    }

                    @Override
                    public void onInitSuccess(LevelPlayConfiguration configuration) {
                        outcome.set(configuration);
                    }
                });
        // The callbacks arrive asynchronously, so this polls until either one has stored an
        // outcome.
        LooperWait.until(() -> outcome.get() != null);
        return outcome;
    }

    @Test
    public void initAsksTheInitServerAndCompletesWithItsConfiguration() throws Exception {
        initServer.enqueue(new MockResponse().setBody(configuration()));

        Object outcome = init().get();

        // String.valueOf(outcome) puts the init error into the failure message.
        assertTrue(String.valueOf(outcome), outcome instanceof LevelPlayConfiguration);
        RecordedRequest request = initServer.takeRequest();
        assertEquals("appKey", request.getRequestUrl().queryParameter("appKey"));
        assertEquals("user1", request.getRequestUrl().queryParameter("userId"));
        PlacementManager config = SdkCore.getInstance().stateAccess().getPlacementManager();
        assertNotNull(config);
        // banner-2 exists only in configuration()'s answer, so finding it shows the answer reached
        // the placement manager.
        assertTrue(config.containsAdUnit("banner-2", LevelPlay.AdFormat.BANNER));
    }

    @Test
    public void aFailedInitReachesThePublishersListener() throws Exception {
        // A 500 from the init server must reach the listener as an init error with code 508.
        initServer.enqueue(new MockResponse().setResponseCode(500));

        Object outcome = init().get();

        assertTrue(String.valueOf(outcome), outcome instanceof LevelPlayInitError);
        assertEquals(508, ((LevelPlayInitError) outcome).getErrorCode());
    }

    /** Hears the publisher's legacy interstitial events. */
    private static List<String> interstitialEvents() {
        // A CopyOnWriteArrayList, because callbacks add events while the test thread polls the
        // size.
        List<String> heard = new CopyOnWriteArrayList<>();
        IronSourceHelper.INSTANCE.addInterstitialListener(new LevelPlayInterstitialListener() {
            @Override public void onAdReady(AdInfo adInfo) { heard.add("ready " + network(adInfo)); }
            @Override public void onAdLoadFailed(IronSourceError error) { heard.add("failed " + error); }
            @Override public void onAdOpened(AdInfo adInfo) { heard.add("opened"); }
            @Override public void onAdClosed(AdInfo adInfo) { heard.add("closed"); }
            @Override public void onAdShowSucceeded(AdInfo adInfo) { heard.add("shown " + network(adInfo)); }
            @Override public void onAdShowFailed(IronSourceError error, AdInfo adInfo) { heard.add("show failed " + error); }
            @Override public void onAdClicked(AdInfo adInfo) { heard.add("clicked"); }
        });
        return heard;
    }

    @Test
    public void aLegacyInterstitialLoadReachesTheNetworkAdaptersAndThePublisherHearsLoadedShownClosed() throws Exception {
        initServer.enqueue(new MockResponse().setBody(configuration()));
        assertTrue(init().get() instanceof LevelPlayConfiguration);
        List<String> heard = interstitialEvents();

        // A load after a show loads again, and the next show shows.
        for (int round = 1; round <= 2; round++) {
            IronSource.loadInterstitial();
            // Each round adds four events, so the size modulo 4 is 1 right after that round's
            // ready: first 1, then 5.
            LooperWait.until(() -> heard.size() % 4 == 1);
            assertTrue(IronSource.isInterstitialReady());
            IronSource.showInterstitial(Robolectric.buildActivity(Activity.class).get());
            // The list holds 4 events after round one and 8 after round two.
            int events = 4 * round;
            LooperWait.until(() -> heard.size() == events);
        }

        assertEquals(Arrays.asList("ready NetA", "opened", "shown NetA", "closed", "ready NetA", "opened", "shown NetA", "closed"), heard);
        // Resets the shared helper's listener so later tests don't add to this list.
        IronSourceHelper.INSTANCE.addInterstitialListener(null);
    }

    /** Hears the publisher's legacy rewarded video events. */
    private static List<String> rewardedEvents() {
        List<String> heard = new CopyOnWriteArrayList<>();
        IronSourceHelper.INSTANCE.addRewardedListener(new LevelPlayRewardedVideoManualListener() {
            @Override public void onAdReady(AdInfo adInfo) { heard.add("ready " + network(adInfo)); }
            @Override public void onAdLoadFailed(IronSourceError error) { heard.add("failed " + error); }
            @Override public void onAdOpened(AdInfo adInfo) { heard.add("opened"); }
            @Override public void onAdShowFailed(IronSourceError error, AdInfo adInfo) { heard.add("show failed " + error); }
            @Override public void onAdClicked(Placement placement, AdInfo adInfo) { heard.add("clicked"); }
            @Override public void onAdRewarded(Placement placement, AdInfo adInfo) { heard.add("rewarded"); }
            @Override public void onAdClosed(AdInfo adInfo) { heard.add("closed"); }
        });
        return heard;
    }

    @Test
    public void aLegacyRewardedVideoLoadReachesTheNetworkAdaptersAndThePublisherHearsLoadedShownRewardClosed() throws Exception {
        initServer.enqueue(new MockResponse().setBody(configuration()));
        assertTrue(init().get() instanceof LevelPlayConfiguration);
        List<String> heard = rewardedEvents();

        for (int round = 1; round <= 2; round++) {
            IronSource.loadRewardedVideo();
            // Same rhythm as the interstitial test: one event for ready, four per round.
            LooperWait.until(() -> heard.size() % 4 == 1);
            assertTrue(IronSource.isRewardedVideoAvailable());
            IronSource.showRewardedVideo(Robolectric.buildActivity(Activity.class).get());
            int events = 4 * round;
            LooperWait.until(() -> heard.size() == events);
        }

        // The rewarded listener has no show-succeeded callback, so a round is ready, opened,
        // rewarded, closed.
        assertEquals(Arrays.asList("ready NetA", "opened", "rewarded", "closed", "ready NetA", "opened", "rewarded", "closed"), heard);
        IronSourceHelper.INSTANCE.addRewardedListener(null);
    }

    @Test
    public void legacyLoadsAndShowsBeforeInitReachThePublisherAsFailures() throws Exception {
        // No init has started a unit (an earlier test's init is undone).
        Field units = AdUnitStarter.class.getDeclaredField("units");
        // units is static, so it keeps what earlier tests' inits put in. It is reached by
        // reflection and cleared so that no unit counts as started.
        units.setAccessible(true);
        ((Map<?, ?>) units.get(null)).clear();
        List<String> interstitial = interstitialEvents();
        List<String> rewarded = rewardedEvents();
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        IronSource.loadInterstitial();
        IronSource.showInterstitial(activity);
        IronSource.loadRewardedVideo();
        IronSource.showRewardedVideo(activity);
        // Each format must report exactly two failures: one for the load and one for the show.
        LooperWait.until(() -> interstitial.size() == 2 && rewarded.size() == 2);

        // Both formats fail both calls with the error createOctodenaryError builds, compared by
        // its string form.
        String error = AdErrorFactory.INSTANCE.createOctodenaryError().toString();
        assertEquals(Arrays.asList("failed " + error, "show failed " + error), interstitial);
        assertEquals(Arrays.asList("failed " + error, "show failed " + error), rewarded);
        IronSourceHelper.INSTANCE.addInterstitialListener(null);
        IronSourceHelper.INSTANCE.addRewardedListener(null);
    }

    @Test
    public void anInitWithInterstitialUnitsOnlyCompletesAndAnInterstitialLoads() throws Exception {
        initServer.enqueue(new MockResponse().setBody(configuration("interstitial")));
        assertTrue(init().get() instanceof LevelPlayConfiguration);
        List<String> heard = interstitialEvents();
        List<String> rewarded = rewardedEvents();

        IronSource.loadInterstitial();
        // The rewarded unit has nothing loaded to show, and no unit in the answer to load from.
        IronSource.showRewardedVideo(Robolectric.buildActivity(Activity.class).get());
        IronSource.loadRewardedVideo();
        // Waits for the interstitial's first event and for both rewarded failures.
        LooperWait.until(() -> !heard.isEmpty() && rewarded.size() == 2);

        assertEquals(List.of("ready NetA"), heard);
        // The show was called before the load, so its failure comes first. Codes 509 and 1024 are
        // checked only as prefixes.
        assertTrue(rewarded.get(0), rewarded.get(0).startsWith("show failed errorCode:509"));
        assertTrue(rewarded.get(1), rewarded.get(1).startsWith("failed errorCode:1024"));
        IronSourceHelper.INSTANCE.addInterstitialListener(null);
        IronSourceHelper.INSTANCE.addRewardedListener(null);
    }

    @Test
    public void aBannerViewPerAdUnitLoadsThroughItsNetworkAdapterAndThePublisherHearsLoadedAndDisplayed() throws Exception {
        initServer.enqueue(new MockResponse().setBody(configuration()));
        assertTrue(init().get() instanceof LevelPlayConfiguration);
        // setup() drives the activity through its lifecycle, unlike the bare get() used for
        // full-screen ads, so the banner views sit in a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new CopyOnWriteArrayList<>();
        List<LevelPlayBannerAdView> views = Arrays.asList(new LevelPlayBannerAdView(activity, "banner-1"),
                new LevelPlayBannerAdView(activity, "banner-2"));
        for (LevelPlayBannerAdView view : views) {
            view.setBannerListener(new LevelPlayBannerAdViewListener() {
                @Override public void onAdLoaded(LevelPlayAdInfo adInfo) { heard.add(adInfo.getAdUnitId() + " loaded"); }
                @Override public void onAdLoadFailed(LevelPlayAdError error) { heard.add("failed " + error); }
                @Override public void onAdDisplayed(LevelPlayAdInfo adInfo) { heard.add(adInfo.getAdUnitId() + " displayed"); }
            });
            view.loadAd();
        }
        // Two events per view, loaded and displayed, so four in all.
        LooperWait.until(() -> heard.size() == 4);

        // The two views' events can interleave, so each unit's events are filtered by prefix and
        // must stay in loaded-then-displayed order.
        for (String unit : new String[]{"banner-1", "banner-2"}) {
            assertEquals(Arrays.asList(unit + " loaded", unit + " displayed"),
                    heard.stream().filter(event -> event.startsWith(unit)).collect(Collectors.toList()));
        }
        // Each view's container holds the view its banner instance placed.
        for (LevelPlayBannerAdView view : views) {
            assertEquals(1, ((ViewGroup) view.getChildAt(0)).getChildCount());
            view.destroy();
        }
    }
}
