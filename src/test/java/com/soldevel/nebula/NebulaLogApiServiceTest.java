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

import java.util.concurrent.TimeUnit;

import ad.network.info.RequestRecord;
import app.ads.strategy.AdManager;
import app.ads.strategy.TestAds;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The reporting service, started by the hub's init and by shown ads, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NebulaLogApiServiceTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = (Application) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        TestAds.prepareSdkManager(app, new ConfigMap());
        TestAds.useProvider(TestAds.RecordingAdSdk.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the intents the app started so far through one service instance. */
    private void runStartedIntents(ServiceController<NebulaLogApiService> service) {
        Intent intent;
        int id = 1;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, id++);
        }
    }

    @Test
    public void initConfiguresTheServiceAndReportsTheStart() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        ConfigMap config = new ConfigMap();
        config.put("ad_report_url", server.url("/log").toString());
        config.put(decrypt_string.decrypt(new int[]{15625, 74, 94, 91, 65, 86, 75, 72, 90, 76, 86, 92, 91, 69}), "acct-1");
        TestAds.prepareSdkManager(app, config);
        AdManager.getInstance().setConfigStore(config);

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
    public void resultWithStatusZeroIsNotSent() throws Exception {
        NebulaReports.syncConfig(app, new ad.network.info.AdRequestParams("acct-2", server.url("/log").toString(), "s", null));
        RequestRecord record = new RequestRecord();
        record.setStatus(0);
        NebulaReports.reportResult(app, record);
        ServiceController<NebulaLogApiService> service = Robolectric.buildService(NebulaLogApiService.class).create();
        runStartedIntents(service);

        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertTrue(server.getRequestCount() == 0);
    }
}
