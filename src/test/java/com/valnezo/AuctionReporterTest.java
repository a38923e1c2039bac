package com.valnezo;

import static org.junit.Assert.assertEquals;

import com.valnezo.mediationsdk.MediationConfigParser;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuctionReporterTest {

    @Test
    public void winReportsGoToEachWinUrlAndMissingListsSendNothing() throws Exception {
        // Two responses are queued, one for each expected win request.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            AuctionReportUrls urls = new AuctionReportUrls();
            urls.setLoadUrls(Collections.singletonList(server.url("/load").toString()));
            urls.setWinUrls(Arrays.asList(server.url("/win1").toString(), server.url("/win2").toString()));
            // A null loss list sends nothing and does not throw.
            urls.setLossUrls(null);
            InstanceInfo info = new InstanceInfo("unit-1", "7", "");
            AuctionReporter reporter = new AuctionReporter(info, MediationConfigParser.getInstance(), urls);

            reporter.sendWinReports("onWin");
            reporter.sendLossReports("onLoss");
            // A reporter with no URLs at all sends nothing.
            new AuctionReporter(info, MediationConfigParser.getInstance(), null).sendLoadReports("onLoad");

            // A set, since the two win requests may arrive in either order.
            Set<String> paths = new HashSet<>();
            for (int i = 0; i < 2; i++) {
                // takeRequest returns null if nothing arrives within 5 s, and the test then fails
                // at getPath.
                RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
                paths.add(request.getPath());
            }
            assertEquals(new HashSet<>(Arrays.asList("/win1", "/win2")), paths);
            // Empty lists post nothing, so once both wins are in no other request was made.
            assertEquals(2, server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }
}
