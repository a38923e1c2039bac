package com.bykv.vk.openvk.component.video.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bykv.vk.openvk.component.video.proxy.cache.LruDiskCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Fetches video through the local proxy from a local origin server, covering byte ranges and
 * fallback urls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoProxyRangeTest {
    // The proxy and its settings are process-wide, so they are set up once for all tests.
    private static File cacheDir;

    private MockWebServer origin;
    /**
     * Each byte holds its index mod 256, so a body taken from a wrong offset fails the content
     * check.
     */
    private final byte[] video = new byte[4096];

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        origin = new MockWebServer();
        origin.start(InetAddress.getByName("127.0.0.1"), 0);
        // cacheDir is static, so the cache init and the proxy start happen only on the first test,
        // although @Before runs for every test.
        if (cacheDir == null) {
            cacheDir = Files.createTempDirectory("video").toFile();
            VideoSettings.init(new LruDiskCache(cacheDir), RuntimeEnvironment.getApplication());
            VideoUrlResolver.getInstance().start();
        }
    }

    @After
    public void tearDown() throws Exception {
        origin.shutdown();
    }

    // The key is passed as already hashed: the hashing helper's algorithm name is not readable here.
    private String proxyUrl(String key, String... originUrls) throws Exception {
        // Until the proxy is up, buildProxyUrl returns the first origin url unchanged. Polling 100
        // times at 50 ms waits up to 5 s.
        for (int i = 0; i < 100; i++) {
            String url = VideoUrlResolver.getInstance().buildProxyUrl(false, true, key, originUrls);
            if (!originUrls[0].equals(url)) {
                return url;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("proxy did not start");
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // Reads until end of stream (-1), however the body is chunked.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void rangeRequestThroughTheProxyIsForwardedAndServedFromTheOffset() throws Exception {
        // The origin answers 206 with bytes 1000 to 4095, that is 3096 bytes of the 4096.
        origin.enqueue(new MockResponse().setResponseCode(206)
                .setHeader("Content-Type", "video/mp4")
                .setHeader("Content-Range", "bytes 1000-4095/4096")
                .setBody(new Buffer().write(Arrays.copyOfRange(video, 1000, 4096))));
        String url = proxyUrl("clip1", origin.url("/clip.mp4").toString());
        assertNotEquals(origin.url("/clip.mp4").toString(), url);

        // NO_PROXY keeps any system proxy from taking the request to the local proxy url.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        conn.setRequestProperty("Range", "bytes=1000-");
        byte[] body = read(conn.getInputStream());

        // With a timeout, a request that was never forwarded fails the test instead of blocking
        // it.
        RecordedRequest forwarded = origin.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(forwarded.getHeader("Range").contains("1000-"));
        // 4096 - 1000 = 3096 bytes, served from the requested offset.
        assertEquals(4096 - 1000, body.length);
        assertArrayEquals(Arrays.copyOfRange(video, 1000, 4096), body);
    }

    @Test
    public void failedUrlIsRetriedWithTheNextOneAndMovedBehindItAfterwards() throws Exception {
        // The server answers in queue order whatever the path, so the first fetch (the bad url)
        // gets the 404 and the second gets the video.
        origin.enqueue(new MockResponse().setResponseCode(404));
        origin.enqueue(new MockResponse().setHeader("Content-Type", "video/mp4")
                .setBody(new Buffer().write(video)));
        String bad = origin.url("/gone.mp4").toString();
        String good = origin.url("/clip2.mp4").toString();

        HttpURLConnection conn = (HttpURLConnection) new URL(proxyUrl("clip2", bad, good)).openConnection(Proxy.NO_PROXY);
        assertArrayEquals(video, read(conn.getInputStream()));
        // The bad url is tried first and the good one only after it fails.
        assertEquals("/gone.mp4", origin.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/clip2.mp4", origin.takeRequest(5, TimeUnit.SECONDS).getPath());

        // Selectors made later try the failed url last.
        assertEquals(good, new UrlSelector(Arrays.asList(bad, good)).next().url);
    }
}
