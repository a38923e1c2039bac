package app.net.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.net.callback.HttpCallback;
import app.net.okhttp.body.StatusRetryInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Posts through the SDK's OkHttp clients and their retry interceptors, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    /**
     * A new server per test keeps the queued responses and the request count of one test out of
     * the next.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Records whichever callback fires and counts the latch down once. The sync tests read the
     * fields straight after postSync, so postSync must call back before it returns.
     */
    private static class Result implements HttpCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String body;
        String error;

        @Override
        public void onFailure(String error) {
            this.error = error;
            done.countDown();
        }

        @Override
        public void onSuccess(String response) {
            this.body = response;
            done.countDown();
        }
    }

    @Test
    public void postSyncSendsBodyAndHeadersAndDeliversAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        Result result = new Result();

        // The single-entry map is sent as extra request headers, which is checked on the recorded
        // request below.
        HttpClient.postSync(server.url("/report").toString(), "{\"a\":1}",
                Collections.singletonMap("X-Sign", "abc"), result);

        assertEquals("{\"ok\":1}", result.body);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("abc", request.getHeader("X-Sign"));
        assertEquals("{\"a\":1}", request.getBody().readUtf8());
    }

    @Test
    public void postSyncReportsErrorStatusAsFailure() {
        // A 404 has to arrive through onFailure, not as a successful empty body.
        server.enqueue(new MockResponse().setResponseCode(404));
        Result result = new Result();

        HttpClient.postSync(server.url("/missing").toString(), "x", null, result);

        assertNull(result.body);
        assertNotNull(result.error);
    }

    @Test
    public void postAsyncAnswersOnDispatcherThread() throws Exception {
        server.enqueue(new MockResponse().setBody("done"));
        Result result = new Result();

        HttpClient.postAsync(server.url("/async").toString(), "x", null, result);

        // await gives false after 10 s, so a missing callback fails the test instead of hanging
        // it.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertEquals("done", result.body);
    }

    @Test
    public void retryInterceptorCountsRetriesPerRequest() throws Exception {
        // Two retries allow up to 1 + 2 = 3 sends per call, which is exactly what each round needs
        // to reach the 200.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor(2)).build();
        // Both rounds share one client and one interceptor. If the retry count carried over
        // between calls, the second round would give up early. With separate counts it is 3 + 3 =
        // 6 requests.
        for (int round = 0; round < 2; round++) {
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setBody("ok"));
            try (Response response = client.newCall(new Request.Builder().url(server.url("/r")).build()).execute()) {
                assertEquals(200, response.code());
            }
        }
        assertEquals(6, server.getRequestCount());
    }

    @Test
    public void retryInterceptorGivesUpAfterMaxRetries() throws Exception {
        // One retry means two sends. The third 503 is never taken, and the last error response is
        // returned to the caller as is.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor(1)).build();
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        try (Response response = client.newCall(new Request.Builder().url(server.url("/r")).build()).execute()) {
            assertEquals(503, response.code());
        }
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void statusRetryOfSdkClientSendsFourTimesThenReturnsError() throws Exception {
        // Five errors are queued but only four are used: the SDK client sends four times, then
        // hands back the last 500.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        OkHttpClient client = BaseHttpClient.getInstance().createClient();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/s"))
                .post(BaseHttpClient.getInstance().jsonBody().setContent("{}")).build()).execute()) {
            assertEquals(500, response.code());
        }
        assertEquals(4, server.getRequestCount());
        // The first recorded request must carry the JSON content set on the SDK body.
        assertEquals("{}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void statusRetryStopsAtFirstSuccess() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));
        server.enqueue(new MockResponse().setBody("fine"));
        // The limit of 3 is not reached: retrying stops at the first good answer, after 2
        // requests.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new StatusRetryInterceptor(3)).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/s")).build()).execute()) {
            assertEquals("fine", response.body().string());
        }
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void timeoutIsNotRetriedUnlessWhitelisted() throws Exception {
        // NO_RESPONSE keeps the connection open without answering, so the read can only time out.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        OkHttpClient client = BaseHttpClient.getInstance().createClient().newBuilder()
                .readTimeout(300, TimeUnit.MILLISECONDS).build();
        try {
            client.newCall(new Request.Builder().url(server.url("/slow")).build()).execute();
            throw new AssertionError("expected a timeout");
        } catch (SocketTimeoutException expected) {
            // not on the whitelist: sent once
        }
        // A timeout that is not on the whitelist is sent exactly once.
        assertEquals(1, server.getRequestCount());
    }
}
