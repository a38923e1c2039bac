package com.qq.e.comm.plugin.report.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.ads.comm.plugin.util.SdkInitializer;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.request2.RequestDispatcher;
import com.qq.e.comm.plugin.request2.RequestResultHandler;
import com.qq.e.comm.plugin.request2.RequestService;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import testsupport.LooperWait;

/** A report request that the server refuses is queued and sent again to its URL when the queue flushes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportQueueTest {

    /**
     * Started fresh for each test and shut down after it.
     */
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        // Responses are served in order: the first send is refused with 500 and the resend gets
        // 200.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(200));
        // Loopback on any free port; the report URL is taken from the server only after it has
        // started.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        // Shutting down after each test releases the port and drops any unserved response.
        server.shutdown();
    }

    @Test
    public void aRefusedReportIsQueuedAndFlushedToItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The queue flushes on Wi-Fi, which the SDK's init reads from the active network.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SdkInitializer.initWithConfig(app, new JSONObject());

        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.SPLASH, null, null);
        // A GET to the server's own /report path, so both sends can be matched by path.
        HttpPostRequest report = new HttpPostRequest(server.url("/report").toString(), RequestParams.HttpMethod.GET, null);
        report.setExtras(Collections.singletonMap("click", "7"));
        RequestDispatcher.getInstance().submitWithListener(report, RequestService.NetworkPriority.DEFAULT,
                new RequestResultHandler(null, ad));
        // The first send reaches the server and is answered with the queued 500.
        assertEquals("/report", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // The status reaches the ad asynchronously, so the test waits for 500 before it flushes.
        LooperWait.until(() -> ad.getStatusCode() == 500);
        assertEquals(500, ad.getStatusCode());

        // Running the flush directly sends the queued report again, without waiting for a
        // scheduled flush.
        new FlushTask().run();

        // takeRequest returns null after 10 s if nothing was resent, which the next assert
        // catches.
        RecordedRequest resent = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(resent);
        assertEquals("/report", resent.getPath());
    }
}
