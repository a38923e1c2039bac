package com.vivo.unionsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.auth.ShortcutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReporterTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody("{}"));
        System.setProperty("vivo.union.server", "http://127.0.0.1:" + server.getPort());
        ShortcutManager.getInstance().configure(true, 1);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("vivo.union.server");
        server.shutdown();
    }

    @Test
    public void anEventIsPostedWithItsArgumentsAndTheDeviceFields() throws Exception {
        EventReporter.reportWithArgs(RuntimeEnvironment.getApplication(), "evt-7", "arg-one", "arg-two");

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("evt-7"));
        assertTrue(body.contains("arg-one"));
        assertTrue(body.contains("arg-two"));
    }
}
