package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdExtraInfo;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.request2.RequestDispatcher;

import java.util.concurrent.CompletableFuture;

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

/** The click response: read once from the request future, then kept; failures carry an error code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseFutureTest {

    private final MockWebServer server = new MockWebServer();
    private ClickContext click;

    @Before
    public void setUp() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // Listens only on loopback, and port 0 takes any free port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        click = new ClickContext();
        click.adData = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        // The plain get() waits up to these 10 seconds.
        click.timeoutSeconds = 10;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ResponseFuture send() {
        RequestParams params = new HttpPostRequest(server.url("/click").toString(), RequestParams.HttpMethod.GET, null);
        return new ResponseFuture(new AdRequestHandler(), RequestDispatcher.getInstance().submit(params), click, params);
    }

    @Test
    public void theResponseIsReadOnceAndKept() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));

        ResponseFuture future = send();
        // The first get() reads the response. Later calls return the same object without a new
        // request.
        AdExtraInfo response = future.get();

        // On success, src holds the HTTP status.
        assertEquals(200, response.src);
        assertSame(response, future.get());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failuresGiveTheirErrorCodes() throws Exception {
        // With the server down the request fails, which gives -5005.
        server.shutdown();
        assertEquals(-5005, send().get().src);

        RequestParams params = new HttpPostRequest("http://127.0.0.1:1/", RequestParams.HttpMethod.GET, null);
        // A future that completes with null and has no handler gives -5006.
        assertEquals(-5006, new ResponseFuture(null, CompletableFuture.completedFuture(null), click, params).get().src);
        // A zero timeout on a pending future times out at once, with no wait.
        assertEquals(-5004, new ResponseFuture(null, new CompletableFuture<>(), click, params).get(0, java.util.concurrent.TimeUnit.MILLISECONDS).src);
    }
}
