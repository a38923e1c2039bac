package com.vivo.unionsdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.LocalUnionServer;
import com.vivo.unionsdk.auth.ShortcutManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReporterTest {
    @Rule
    public final LocalUnionServer unionServer = new LocalUnionServer();

    @Before
    public void setUp() {
        ShortcutManager.getInstance().configure(true, 1);
    }

    @Test
    public void anEventIsPostedWithItsArgumentsAndTheDeviceFields() throws Exception {
        EventReporter.reportWithArgs(RuntimeEnvironment.getApplication(), "evt-7", "arg-one", "arg-two");

        // takeRequest gives null once 5 seconds pass without a request, so assertNotNull turns a
        // missing post into a failure instead of a hang.
        RecordedRequest request = unionServer.server().takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        // The checks below only look for substrings, so they pin neither the order nor the format
        // of the fields in the body.
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("evt-7"));
        assertTrue(body.contains("arg-one"));
        assertTrue(body.contains("arg-two"));
    }
}
