package com.soldevel.nebula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.common.decrypt_string;
import com.soldevel.rhsdk.VivoAd;
import com.unity3d.player.UnityPlayerActivitys;
import com.vivo.mobilead.model.HttpInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.ref.Reference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.loader.UniadConstants;
import ad.network.info.RequestRecord;
import ads.listener.AdType2;
import ads.listener.ListenerAdapter;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

/** The reporting service, started by the hub's init and by shown ads, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NebulaLogApiServiceTest {
    // the vivo ad server's answer keys, as AdListParser reads them
    private static final String CODE = decrypt_string.decrypt(new int[]{37044, 215, 219, 208, 209});
    private static final String LIST = decrypt_string.decrypt(new int[]{58351, 139, 142, 155, 142});

    /**
     * server receives the reports, and adServer answers the ad loads that HttpInterface is pointed
     * at below.
     */
    private final MockWebServer server = new MockWebServer();
    private final MockWebServer adServer = new MockWebServer();
    private String savedAdUrl;
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        adServer.start(InetAddress.getByName("127.0.0.1"), 0);
        // The ad URL is a static field. It is saved here and restored in tearDown so later tests
        // don't load from a closed server.
        savedAdUrl = HttpInterface.URL_INTERFACE_FOR_URL_LOAD;
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = adServer.url("/adx/ads").toString();
        app = (Application) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        // Each test starts from an empty ConfigMap and the recording provider. Tests that need a
        // report URL or the real adapter call prepareSdkManager again.
        TestAds.prepareSdkManager(app, new ConfigMap());
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
    }

    @After
    public void tearDown() throws Exception {
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = savedAdUrl;
        adServer.shutdown();
        server.shutdown();
    }

    /** Runs the intents the app started so far through one service instance. */
    private void runStartedIntents(ServiceController<NebulaLogApiService> service) {
        // Robolectric only queues started services. This runs them in start order, each with the
        // next start id, so every queued report reaches the one service.
        Intent intent;
        int id = 1;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, id++);
        }
    }

    @Test
    public void initConfiguresTheServiceAndReportsTheStart() throws Exception {
        // One empty JSON answer for the start report.
        server.enqueue(new MockResponse().setBody("{}"));
        ConfigMap config = new ConfigMap();
        config.put("ad_report_url", server.url("/log").toString());
        // This entry's value must come back as the report's account_id.
        config.put(decrypt_string.decrypt(new int[]{15625, 74, 94, 91, 65, 86, 75, 72, 90, 76, 86, 92, 91, 69}), "acct-1");
        TestAds.prepareSdkManager(app, config);
        AdManager.getInstance().setConfigStore(config);

        // init only queues the service start. Nothing is sent until runStartedIntents runs it.
        AdManager.getInstance().init(activity, null, null);
        ServiceController<NebulaLogApiService> service = Robolectric.buildService(NebulaLogApiService.class).create();
        runStartedIntents(service);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/log", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("acct-1", body.getString("account_id"));
        assertEquals(AdManager.getInstance().getSessionId(), body.getString(decrypt_string.decrypt(new int[]{16926, 115, 127, 125})));
    }

    @Test
    public void twoAdsShownFromTheGameHostEachReachTheServerWithThePlaceholderName() throws Exception {
        // An ad answer with a code and one ad. It is queued twice, once per load.
        String ad = new JSONObject().put(CODE, 1).put(LIST, new JSONArray().put(new JSONObject().put("adId", "a1"))).toString();
        adServer.enqueue(new MockResponse().setBody(ad));
        adServer.enqueue(new MockResponse().setBody(ad));
        ConfigMap config = new ConfigMap();
        config.put("ad_report_url", server.url("/log").toString());
        config.put("ad_pos_" + AdType2.TYPE_DEFAULT.name(), "pos-default");
        TestAds.prepareSdkManager(app, config);
        // The real adapter, so each load goes to adServer.
        TestAds.useProvider(VivoAd.class);
        AdManager.getInstance().setConfigStore(config);
        UnityPlayerActivitys host = Robolectric.buildActivity(UnityPlayerActivitys.class).setup().get();
        AdManager.getInstance().init(host, null, null);
        // Loads made before status 2 fail, as VivoAdTest shows, so wait for init to reach it.
        LooperWait.until(() -> UniadConstants.sStatus == 2);

        List<String> closed = new ArrayList<>();
        ListenerAdapter listener = new ListenerAdapter() {
            @Override
            public void onClosed() {
                closed.add("closed");
            }
        };
        AdStrategyManager.getInstance().loadAd(host, AdType2.TYPE_DEFAULT.name(), listener);
        // Each ad must close before the next load starts, so the two results arrive one after the
        // other.
        LooperWait.until(() -> closed.size() == 1);
        AdStrategyManager.getInstance().loadAd(host, AdType2.TYPE_DEFAULT.name(), listener);
        LooperWait.until(() -> closed.size() == 2);
        // Three answers: the start report and one per closed ad.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        runStartedIntents(Robolectric.buildService(NebulaLogApiService.class).create());

        // the start report and the two results, in the order the request queue sends them
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            names.add(new JSONObject(request.getBody().readUtf8()).optString("network_name", null));
        }
        assertEquals(2, closed.size());
        // Exactly two, so the start report does not carry the name counted here.
        assertEquals(2, names.stream().filter(decrypt_string.decrypt(new int[]{58019})::equals).count());
        // host must stay reachable until the reports are sent. The fence stops the JVM from
        // treating it as dead after its last use.
        Reference.reachabilityFence(host);
    }

    @Test
    public void resultWithStatusZeroIsNotSent() throws Exception {
        // The config is set directly, without init, so no start report is queued.
        NebulaReports.syncConfig(app, new ad.network.info.AdRequestParams("acct-2", server.url("/log").toString(), "s", null));
        RequestRecord record = new RequestRecord();
        record.setStatus(0);
        // Status 0 must stop the result before any request is made.
        NebulaReports.reportResult(app, record);
        ServiceController<NebulaLogApiService> service = Robolectric.buildService(NebulaLogApiService.class).create();
        runStartedIntents(service);

        // The one-second wait only bounds the test. The request count confirms that nothing
        // arrived.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertTrue(server.getRequestCount() == 0);
    }
}
