package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardPreloaderTest {
    private MockWebServer server;
    /**
     * Callbacks can arrive from download threads, so results go into a copy-on-write list.
     */
    private final List<Boolean> results = new CopyOnWriteArrayList<>();
    private final RewardPreloader.PreloadCallback<Object> callback = new RewardPreloader.PreloadCallback<Object>() {
        @Override
        public void onResult(boolean success, Object error) {
            results.add(success);
        }
    };

    @Before
    public void setUp() throws Exception {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // The video's md5 names its cache file.
    private static AdInfo2 videoAd(String url, String md5) {
        AdInfo2 ad = new AdInfo2();
        AdEndCardUtils holder = new AdEndCardUtils();
        VideoSource video = new VideoSource();
        video.setUrl(url);
        video.setMd5(md5);
        holder.setPrimaryInfo(video);
        ad.setVideoCache(holder);
        return ad;
    }

    @Test
    public void videosAreSavedInTheCacheDirectoryThroughTheSdkLoader() throws Exception {
        server.enqueue(new MockResponse().setBody("first video"));
        server.enqueue(new MockResponse().setBody("second video"));
        AdInfo2 first = videoAd(server.url("/v/1.mp4").toString(), "video-one");
        AdInfo2 second = videoAd(server.url("/v/2.mp4").toString(), "video-two");

        // The second preload starts only after the first result, so the queued responses meet the
        // requests in order.
        RewardPreloader.preload(true, first, callback);
        LooperWait.until(() -> results.size() == 1);
        RewardPreloader.preload(false, second, callback);
        LooperWait.until(() -> results.size() == 2);

        assertEquals(List.of(true, true), results);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/v/1.mp4", request.getPath());
        assertEquals("/v/2.mp4", server.takeRequest().getPath());
        // The directory comes from the ad's cache type. Both files are read from it.
        File dir = new File(CacheDirHelper.getCacheDirByType(first.getCacheType()));
        assertEquals("first video", new String(Files.readAllBytes(new File(dir, "video-one").toPath()), StandardCharsets.UTF_8));
        assertEquals("second video", new String(Files.readAllBytes(new File(dir, "video-two").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void serverErrorAndBadUrlReportAFailedPreload() {
        // A 404 response has to be reported as a failed preload.
        server.enqueue(new MockResponse().setResponseCode(404));

        RewardPreloader.preload(true, videoAd(server.url("/missing.mp4").toString(), "missing"), callback);
        LooperWait.until(() -> results.size() == 1);
        // An address that is no HTTP URL fails before any request.
        RewardPreloader.preload(true, videoAd("no scheme/bad.mp4", "bad"), callback);

        // The bad URL's result is checked without waiting, so its failure must be reported before
        // preload returns.
        assertEquals(List.of(false, false), results);
        // Only the 404 request reached the server.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void adWithoutVideoReportsAFailedPreload() {
        // With no video, failure is reported at once and no request is made.
        RewardPreloader.preload(true, new AdInfo2(), callback);

        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertEquals(0, server.getRequestCount());
    }
}
