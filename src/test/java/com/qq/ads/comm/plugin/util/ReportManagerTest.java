package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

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

/** Bidding notice reports: one request per tag and ad object while repeat skipping is on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportManagerTest {

    /**
     * Setting that turns on skipping of repeated notices; the test sets it to 1.
     */
    private static final String SKIP_REPEATS = decrypt_string.decrypt(new int[]{61850, 233, 241, 249, 248, 237, 245, 246, 246, 238});

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Loopback with port 0 lets the OS pick a free port. Each test starts its own server and
        // shuts it down in tearDown.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aRepeatedTagForTheSameAdObjectIsNotSentAgain() throws Exception {
        // Skipping is on before the first report, so the first (show, bidding) pair is recorded as
        // handled.
        ServiceLocator.getInstance().getSettings().putValue(SKIP_REPEATS, 1);
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, null);
        IBidding bidding = new IBidding() {
        };
        // Reports go to the ad's idReportUrl. Changing its path between calls tells the requests
        // apart.
        ad.idReportUrl = server.url("/first").toString();

        ReportManager.reportSync(5, 2, ad, "show", null, bidding);
        RecordedRequest first = server.takeRequest();
        // Same tag and same bidding object, so no request is sent. If one were, the next
        // takeRequest would return it instead of /next.
        ReportManager.reportSync(5, 2, ad, "show", null, bidding);
        ad.idReportUrl = server.url("/next").toString();
        ReportManager.reportSync(6, 2, ad, "click", null, bidding);
        RecordedRequest next = server.takeRequest();

        assertTrue(first.getPath(), first.getPath().startsWith("/first"));
        assertTrue(next.getPath(), next.getPath().startsWith("/next"));
        assertTrue(ReportManager.getHandledKeys().contains(ReportManager.keyFor("show", bidding)));
        // Two requests in all, because the repeated show added none.
        assertEquals(2, server.getRequestCount());
    }
}
