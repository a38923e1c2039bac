package com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.component.splash.SplashLoadContext;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
public class SplashLoaderTest {

    /**
     * Splits the two callbacks: results are ads found, infos are failures and cache misses, cast
     * to SplashError where a code is checked.
     */
    private static class Recorder extends Callback<SplashDataSource, SplashInfo> {
        final List<SplashDataSource> results = new CopyOnWriteArrayList<>();
        final List<SplashInfo> infos = new CopyOnWriteArrayList<>();
        @Override public void onResult(SplashDataSource result) { results.add(result); }
        @Override public void onInfo(SplashInfo info) { infos.add(info); }
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Redirects the SDK to the local mock server; tearDown clears it so no other test keeps
        // using it.
        System.setProperty("openadsdk.server", server.url("/ads").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("openadsdk.server");
        server.shutdown();
    }

    @Test
    public void fetchModePostsToTheAdServerAndPassesItsFailureOn() throws Exception {
        // Queued answers are served in order: the first fetch gets an empty body, the second a
        // 500.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder recorder = new Recorder();

        // The SDK's parse finds no ad in the answer, so the fetch fails with its no-ad code 1.
        new SplashLoader(new SplashRequest(), recorder, new SplashLoadContext()).loadStage(0);
        // The fetch finishes off the test thread, so wait for its info before starting the next
        // load.
        LooperWait.until(() -> recorder.infos.size() == 1);
        new SplashLoader(new SplashRequest(), recorder, new SplashLoadContext()).loadStage(0);
        LooperWait.until(() -> recorder.infos.size() == 2);

        assertEquals(0, recorder.results.size());
        // The empty body yields code 1; the 500 status is passed through as the code.
        assertEquals(1, ((SplashError) recorder.infos.get(0)).getCode());
        assertEquals(500, ((SplashError) recorder.infos.get(1)).getCode());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/ads", request.getPath());
    }

    @Test
    public void cacheOnlyModePassesTheCacheMissToTheCaller() {
        Recorder recorder = new Recorder();
        // No cached ad is valid in a fresh load context, so the cache side reports its info.
        new SplashLoader(new SplashRequest(), recorder, new SplashLoadContext()).loadStage(4);

        // A cache miss gives one info and no result; no server answer was queued for this mode.
        assertEquals(0, recorder.results.size());
        assertEquals(1, recorder.infos.size());
    }

    @Test
    public void sequentialModeKeepsTheCacheInfoFromTheCaller() {
        Recorder recorder = new Recorder();
        final boolean[] typed = new boolean[1];
        SplashRequest request = new SplashRequest() {
            // Overridden only to detect that sequential mode sets the request's type.
            @Override public void setType(int type) { typed[0] = true; }
        };
        server.enqueue(new MockResponse().setResponseCode(500));
        // Mode 1 hands a cache miss on to the network fetch instead of the caller; only the
        // fetch's failure reaches the caller.
        new SplashLoader(request, recorder, new SplashLoadContext()).loadStage(1);
        LooperWait.until(() -> recorder.infos.size() == 1);

        assertTrue(typed[0]);
        assertEquals(0, recorder.results.size());
        assertEquals(1, recorder.infos.size());
        assertEquals(500, ((SplashError) recorder.infos.get(0)).getCode());
        // Exactly one request reached the server, and the cache miss itself never reached the
        // caller.
        assertEquals(1, server.getRequestCount());
    }
}
