package com.valnezo;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRequestTaskTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh server and an empty
     * call list.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Each test queues one 500 answer, so its single request fails once.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private class Plain implements AdResultCallback {
        @Override
        public void onError(int errorCode, String errorMessage, int auctionTrial, String auctionFallback, long elapsedTime) {
            // Code 1009 is told apart by name. Every entry also records the trial number.
            calls.add((errorCode == 1009 ? "error 1009" : "error") + " trial " + auctionTrial);
        }
    }

    /**
     * Implementing AuctionFailureListener sends a failed auction to onAuctionFailed instead of
     * onError.
     */
    private class Encrypted extends Plain implements AuctionFailureListener {
        @Override
        public void onAuctionFailed(JSONObject results, int auctionTrial, long elapsedTime, JSONObject responseExtras, String responseInfo) {
            calls.add("auction failed trial " + auctionTrial);
        }
    }

    private void run(boolean auction, AdResultCallback callback) {
        // The asserts follow right after, so the tests rely on run() making its callback before it
        // returns.
        new UrlRequestTask(callback, server.url("/auction").url(), new JSONObject(), auction, new AuctionSettings()).run();
    }

    @Test
    public void aFailedRequestReportsTheFirstAttemptAsOne() {
        run(false, new Plain());

        assertEquals(1, calls.size());
        // The first attempt is reported as trial 1, not 0.
        assertEquals("error trial 1", calls.get(0));
    }

    @Test
    public void aFailedAuctionGoesToTheAuctionListener() {
        run(true, new Encrypted());

        assertEquals("auction failed trial 1", calls.get(0));
    }

    @Test
    public void anAuctionCallbackWithoutTheListenerIsReportedAs1009() {
        run(true, new Plain());

        // An auction request whose callback lacks AuctionFailureListener is reported through
        // onError with code 1009.
        assertEquals("error 1009 trial 1", calls.get(0));
    }
}
