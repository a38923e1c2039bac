package com.qq.e.comm.plugin.fs.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.download.DownloadError;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Preloading a full-screen ad's video: the whole-file load, a failed one, the timeout and a release. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadManagerTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // Port 0 lets the system pick a free port, and binding to loopback keeps every request
        // local.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aVideoWithoutAReferenceIsLoadedWholeAndReportedReady() throws Exception {
        server.enqueue(new MockResponse().setBody("video-bytes"));
        String url = server.url("/full.mp4").toString();

        // A null reference means the file is fetched whole instead of in ranges.
        PreloadManager.getInstance().load(url, null, new Recorder(), newAd(url), false);
        settle();

        assertTrue(events.toString(), events.contains("start"));
        assertEquals("ready", events.get(events.size() - 1));
        // The finished file lands in the cache directory under the name derived from its URL.
        File file = new File(FileUtil.getCacheDir(), FileUtil.getVideoFileName(url));
        assertEquals("video-bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The download beat the timeout, so its timer never reports completion.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertTrue(events.toString(), !events.contains("complete"));
    }

    @Test
    public void aFailedLoadReportsTheErrorAndStopsTheTimeout() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/missing.mp4").toString();

        PreloadManager.getInstance().load(url, "", new Recorder(), newAd(url), false);
        settle();
        // Sixty seconds of looper time is well past the timeout, so a "complete" here would mean
        // the failure did not cancel the timer.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);

        assertTrue(events.toString(), events.contains("error"));
        assertTrue(events.toString(), !events.contains("complete") && !events.contains("ready"));
    }

    @Test
    public void aLoadOutlastingTheTimeoutCountsAsComplete() throws Exception {
        server.enqueue(new MockResponse().setBody("late"));
        String url = server.url("/slow.mp4").toString();
        // Holds the download pool, so the request waits while the timeout runs on the looper clock.
        CountDownLatch gate = new CountDownLatch(1);
        ThreadPools.BACKGROUND.submit(() -> {
            // Returning null makes this a Callable, which may throw the InterruptedException from
            // await.
            gate.await();
            return null;
        });

        PreloadManager.getInstance().load(url, null, new Recorder(), newAd(url), false);
        // While the request waits behind the gate, the timeout fires alone. Not even "start" has
        // been reported yet.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("complete"), events);

        // Once released, the queued download still runs and reports the file ready after the
        // timeout's "complete".
        gate.countDown();
        settle();
        assertEquals("ready", events.get(events.size() - 1));
    }

    @Test
    public void aReleasedAdHearsNothingMoreOfItsLoad() throws Exception {
        server.enqueue(new MockResponse().setBody("video"));
        String url = server.url("/released.mp4").toString();
        AdInfo3 ad = newAd(url);

        PreloadManager.getInstance().load(url, null, new Recorder(), ad, false);
        // The download finishes on the pool, but its callbacks wait on the main looper, which has
        // not been idled. The release must drop them.
        ThreadPools.BACKGROUND.submit(() -> { }).get();
        PreloadManager.getInstance().releaseController(ad, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Not even "start" reaches the recorder after the release.
        assertTrue(events.toString(), events.isEmpty());
    }

    /** Each ad is keyed by its own video URL, so tests do not share callbacks or timers. */
    private static AdInfo3 newAd(String videoUrl) {
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, null);
        ad.videoUrl = videoUrl;
        return ad;
    }

    /** The download runs on the background pool; its callbacks are posted to the main thread. */
    private static void settle() throws Exception {
        ThreadPools.BACKGROUND.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records each callback by name, so the tests can check both which callbacks ran and in what
     * order. NoopCallback covers the rest.
     */
    private class Recorder extends PreloadManager.NoopCallback {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void onError(DownloadError error) {
            events.add("error");
        }

        @Override
        public void onFileReady(String path) {
            events.add("ready");
        }
    }
}
