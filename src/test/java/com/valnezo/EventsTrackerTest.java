package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTrackerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Loopback only, on port 0, so the system picks a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private EventsTracker tracker(boolean enabled) {
        TrackerSettings settings = new TrackerSettings(enabled, false, server.url("/events").toString(), "POST",
                new ArrayList<>(), data -> new JSONObject(data).toString());
        Map<String, Object> common = new HashMap<>();
        common.put("sdk", "common");
        common.put("placement", "common");
        // Common values come from the lambda for each event.
        return new EventsTracker(settings, () -> common);
    }

    @Test
    public void eventIsPostedWithCallerValuesOverCommonOnes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        Map<String, Object> data = new HashMap<>();
        data.put("placement", "level-end");

        // The caller's "placement" must override the common one, while "sdk" still comes from the
        // common map.
        tracker(true).trackEvent("show", data);

        // Waits up to five seconds for the request to arrive.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("common", body.getString("sdk"));
        assertEquals("level-end", body.getString("placement"));
    }

    @Test
    public void disabledTrackerSendsNothing() throws Exception {
        tracker(false).trackEvent("show", new HashMap<>());

        // A short wait is enough to show that a disabled tracker makes no request.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
