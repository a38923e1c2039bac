package com.ss.android.socialbase.downloader.network.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.network.HeadersCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DnsLookupExecutorTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        Downloader2.setHttpService(new OkHttpDownloadService());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Turns the async callback into a return value. The array gives the anonymous class a slot it
     * can write to, and the test fails if no answer comes within 10 seconds.
     */
    private Map<String, String> resolve(String url) throws InterruptedException {
        final CountDownLatch answered = new CountDownLatch(1);
        final Object[] result = {null};
        DnsLookupExecutor.resolveAsync(url, new HeadersCallback() {
            @Override
            public void onHeaders(Map<String, String> headers) {
                result[0] = headers;
                // The result is stored before the count drops, so it can be read once await
                // returns.
                answered.countDown();
            }
        });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        @SuppressWarnings("unchecked")
        Map<String, String> headers = (Map<String, String>) result[0];
        return headers;
    }

    @Test
    public void aSuccessfulAnswerIsServedFromTheCacheTheSecondTime() throws Exception {
        // Only one response is queued. A request count of 1 after two calls shows the second
        // answer came from the cache.
        server.enqueue(new MockResponse().setBody("head"));
        String url = server.url("/app.apk").toString();

        assertNotNull(resolve(url));
        assertNotNull(resolve(url));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedAnswerIsNotCached() throws Exception {
        // The 500 is not kept, so the second call goes to the server again and gets the body. Even
        // the failed answer hands the callback a non-null map.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("head"));
        String url = server.url("/other.apk").toString();

        assertNotNull(resolve(url));
        assertNotNull(resolve(url));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void anEmptyHostIsAnsweredWithoutARequest() throws Exception {
        // An empty URL is answered with null and the server sees no request.
        assertNull(resolve(""));
        assertEquals(0, server.getRequestCount());
    }
}
