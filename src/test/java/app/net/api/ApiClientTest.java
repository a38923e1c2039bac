package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.net.callback2.ResultCallback;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.LooperWait;

/** The Retrofit client: request body, headers and how answers reach the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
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

    private static <T> T await(AtomicReference<T> ref) {
        LooperWait.until(() -> ref.get() != null);
        return ref.get();
    }

    @Test
    public void postSendsJsonBodyAndReportsStatus() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":7,\"body\":\"x\"}"));
        final AtomicReference<ApiResponse> answer = new AtomicReference<>();
        final AtomicReference<Throwable> failure = new AtomicReference<>();

        ApiClient.init(false, server.url("/api/").toString())
                .post(Collections.singletonMap("token", "t1"), "payload", new ResultCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse o) {
                        answer.set(o);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        failure.set(e);
                    }
                });

        ApiResponse response = await(answer);
        assertNotNull(response);
        assertEquals(200, response.getCode());
        assertEquals("x", response.getBody());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/", request.getPath());
        assertEquals("t1", request.getHeader("token"));
        assertTrue(request.getBody().readUtf8().contains("payload"));
    }
}
