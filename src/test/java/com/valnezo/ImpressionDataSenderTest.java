package com.valnezo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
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
public class ImpressionDataSenderTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and server.url gives the address that was
        // actually bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // One empty reply is queued per test so a posted impression gets an answer; the test with
        // impressions off leaves it unused.
        server.enqueue(new MockResponse());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ImpressionDataSender senderWith(boolean enabled) {
        ImpressionDataSender sender = new ImpressionDataSender();
        // The target address and the on/off switch come only from the configuration passed here,
        // so the sender is aimed at the mock server after this call.
        sender.onLoadAds(null, false, new AdConfigurations2.AdConfigurationsBuilder()
                .withApplicationConfigurations(new ApplicationConfigurations(
                        new ImpressionDataConfigurations(enabled, server.url("/impressions").toString())))
                .build());
        return sender;
    }

    @Test
    public void anImpressionIsPostedToTheConfiguredAddress() throws Exception {
        senderWith(true).sendImpressionData("mediation", new JSONObject().put("revenue", 0.25));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("0.25"));
    }

    @Test
    public void nothingIsSentWhenTheConfigTurnsImpressionsOff() throws Exception {
        senderWith(false).sendImpressionData("mediation", new JSONObject().put("revenue", 0.25));

        // A null result proves only that nothing arrived within 300 ms; a later request would not
        // be seen.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
