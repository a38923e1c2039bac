package app.analytics.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.listener.AdConfig;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;
import app.ads.strategy.TestAds;
import app.analytics.talkingdata.AdStatReporter;
import app.analytics.talkingdata.TalkingDataManager;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

/** Ad statistics: results to the strategy's reports, the stats upload and TalkingData events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdStatisticsTest {
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.prepareSdkManager((Application) RuntimeEnvironment.getApplication(), new ConfigMap());
        TestAds.useProvider(null);
        AdManager.getInstance().onActivityAttached(activity);
        while (PendingQueue.pollReport() != null) {
            // empty the queue other tests filled
        }
        Field initialized = TalkingDataManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String awaitPendingReport() {
        String[] report = new String[1];
        LooperWait.until(() -> (report[0] = PendingQueue.pollReport()) != null);
        return report[0];
    }

    private static AdConfig config(int adType) {
        AdConfig config = new AdConfig();
        config.setPriority(adType);
        config.setPlacementId("pos-" + adType);
        return config;
    }

    @Test
    public void adResultsReachTheStrategyByType() {
        AdStatReporter.reportAdResult(config(7), "show", "top");
        AdStatReporter.reportAdEvent(config(4), "fail", "");
        AdStatReporter.reportAdResult(config(4), "ignored", "x");
        AdStatReporter.reportAdEvent(config(7), "ignored", "x");

        List<String> reports = AdStrategyManager.getInstance().getReports();
        assertEquals(2, reports.size());
        assertTrue(reports.get(0).startsWith("status|7|show|top|"));
        assertTrue(reports.get(1).startsWith("status|4|fail|"));
    }

    @Test
    public void statsUploadPostsAndRequeuesOnFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setResponseCode(500));
        String url = server.url("/stats").toString();

        StatsReporter.sendReport("first", url);
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", first.getMethod());
        assertTrue(first.getBody().readUtf8().contains("first"));

        StatsReporter.sendReport("second", url);
        server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("second", awaitPendingReport()); // requeued by the failure callback
    }

    @Test
    public void talkingDataTracksOnceInitialized() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", 3);
        TalkingDataManager.getInstance().trackEvent("before", params);
        SdkManager.getInstance().setActive(true);
        TalkingDataManager.getInstance().initSdk(activity);
        TalkingDataManager.getInstance().trackEvent("after", params);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("TalkingData").stream()
                .anyMatch(log -> log.msg.startsWith("event after")));
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("TalkingData").stream()
                .noneMatch(log -> log.msg.startsWith("event before")));
    }

    @Test
    public void talkingDataReportsTheInstallOnFirstStart() {
        SdkManager.getInstance().setActive(true);
        TalkingDataManager.getInstance().initSdk(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("TalkingData").stream()
                .filter(log -> log.msg.startsWith("event ")).count());
    }
}
