package com.bytedance.sdk.openadsdk.core.component.reward.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest;
import com.bytedance.sdk.openadsdk.model.api.slot.AdSlot;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardLoaderTest {

    /**
     * Copy-on-write lists, because listener callbacks may arrive off the test thread while the
     * test polls them.
     */
    private final List<Object> loaded = new CopyOnWriteArrayList<>();
    private final List<Integer> errors = new CopyOnWriteArrayList<>();
    private final RewardLoadListener listener = new RewardLoadListener() {
        @Override
        public Object onLoaded(RewardVideoLoadRequest request) {
            loaded.add(request);
            return null;
        }

        @Override
        public void onError(int code, String message) {
            errors.add(code);
        }
    };

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Points the SDK at the local mock server for each test; tearDown clears it so no later
        // test reaches it.
        System.setProperty("openadsdk.server", server.url("/ads").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("openadsdk.server");
        server.shutdown();
    }

    private static AdSlot slot(String codeId) {
        AdSlot slot = new AdSlot();
        slot.setCodeId(codeId);
        return slot;
    }

    /**
     * Each ad is stamped with the current time and a 60_000 ms load time, so it is still fresh
     * when the next load asks for it.
     */
    private static AdInfo2 ad(String uniqueKey) {
        AdInfo2 ad = new AdInfo2();
        ad.setUniqueKey(uniqueKey);
        ad.setTimestamp(System.currentTimeMillis());
        ad.setLoadTime(60_000L);
        return ad;
    }

    @Test
    public void preloadedAdIsKeptInTheMemoryCacheAndServedToTheNextLoad() {
        RewardNormalLoader loader = RewardNormalLoader.getInstance();
        AdResponse response = new AdResponse();
        AdInfo2 ad = ad("a1");
        response.addAd(ad);

        // The preload flag (true) stores the ad instead of delivering it, so the listener hears
        // nothing yet.
        BaseRewardLoader.callHandleLoadResult(loader, response, new EventRecord(), slot("slot-pre"), true, listener, 0L, false, null);
        assertTrue(loaded.isEmpty());

        // This uses the same code id as the preload, so the load is answered from the memory
        // cache.
        loader.loadAdWithCallback(slot("slot-pre"), listener);
        assertEquals(1, loaded.size());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void loadPostsToTheAdServerAndAnEmptyOrFailedAnswerReportsAnError() throws Exception {
        // Queued answers are served in order: the first load gets an empty body, the second a 503.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(503));
        RewardNormalLoader loader = RewardNormalLoader.getInstance();

        // The SDK's parse finds no ad in the answer, so the loader reports its no-ad code -3.
        loader.loadAdWithCallback(slot("slot-empty"), listener);
        LooperWait.until(() -> errors.size() == 1);
        loader.loadAdWithCallback(slot("slot-none"), listener);
        LooperWait.until(() -> errors.size() == 2);

        // -3 is the loader's no-ad code; a failed HTTP status is passed through as the error code.
        assertEquals(List.of(-3, 503), errors);
        assertTrue(loaded.isEmpty());
        // Only the first recorded request is checked; both loads post to the same path.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/ads", request.getPath());
    }

    @Test
    public void tailAdsAreMarkedAttachedAndStoredWithTheFirstAd() throws Exception {
        AdResponse response = new AdResponse();
        AdInfo2 first = ad("first");
        AdInfo2 tail = ad("tail");
        ViewState state = new ViewState();
        tail.setViewState(state);
        response.addAd(first);
        response.addAd(tail);

        // With two ads the second is a tail: it is stored as a one-entry JSON array in the first
        // ad's cache key, its own key stays null and its view state is marked attached.
        RewardNormalLoader.getInstance().bindTailAds(response);

        JSONArray stored = new JSONArray(first.getCacheKey());
        assertEquals(1, stored.length());
        assertNull(tail.getCacheKey());
        assertNotNull(stored.getJSONObject(0));
        assertTrue(state.isAttached());
    }

    @Test
    public void singleAdGetsNoTail() {
        AdResponse response = new AdResponse();
        AdInfo2 only = ad("only");
        response.addAd(only);
        // A lone ad has no tail, so nothing is written to its cache key; the preload loader
        // behaves like the normal one here.
        RewardPreloadLoader.getInstance().bindTailAds(response);
        assertNull(only.getCacheKey());
    }
}
