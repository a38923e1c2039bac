package com.qq.e.comm.plugin.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.http.ConnectionResponse;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.RequestParams;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How a config load's HTTP outcome reaches the load callback: only status 200 with a JSON body can
 * succeed, and every other outcome is one error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadListenerTest {

    private final List<SdkException> errors = new ArrayList<>();
    private final List<JSONObject> configs = new ArrayList<>();
    private MockWebServer server;
    private LoadListener listener;
    private RequestParams request;

    @Before
    public void setUp() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback interface.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The request only identifies the call; the response under test comes from fetch().
        request = new HttpPostRequest(server.url("/config").toString(), RequestParams.HttpMethod.GET, null);
        ConfigLoader.LoadCallback callback = new ConfigLoader.LoadCallback() {
            @Override
            public void onError(SdkException exception) {
                errors.add(exception);
            }

            @Override
            public void onSuccess(JSONObject config) {
                configs.add(config);
            }
        };
        listener = new LoadListener(new ReportContext(AdItem2.SPLASH, "pos"), new AdItem(),
                new AtomicBoolean(false), 0, new AtomicLong(0), callback, 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ConnectionResponse fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) server.url("/config").url().openConnection();
        // The empty subclass wraps a real connection to the mock server.
        return new ConnectionResponse(connection) {
        };
    }

    @Test
    public void onlyStatus200CountsAsConfigResponse() throws Exception {
        // 204 is a success status but not 200, so it must still fail, and with no cause since
        // nothing was thrown.
        server.enqueue(new MockResponse().setResponseCode(204));

        listener.onResponse(request, fetch());

        assertEquals(1, errors.size());
        assertNull(errors.get(0).getCause());
        assertTrue(configs.isEmpty());
    }

    @Test
    public void bodyThatIsNotJsonFailsTheLoad() throws Exception {
        // MockResponse defaults to status 200, so only the body decides the outcome.
        server.enqueue(new MockResponse().setBody("not json"));

        listener.onResponse(request, fetch());

        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getCause() instanceof JSONException);
        assertTrue(configs.isEmpty());
    }

    @Test
    public void transportFailureReachesTheCallerWithItsCause() {
        SocketTimeoutException timeout = new SocketTimeoutException();

        listener.onException(request, timeout);

        assertEquals(1, errors.size());
        // The very same exception instance must arrive as the cause, not a copy of it.
        assertTrue(errors.get(0).getCause() == timeout);
    }
}
