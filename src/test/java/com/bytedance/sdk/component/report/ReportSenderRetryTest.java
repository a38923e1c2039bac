package com.bytedance.sdk.component.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.api.net.ReportRequest;
import com.bytedance.sdk.openadsdk.core.request.ComponentConfigImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.Executor;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportSenderRetryTest {
    private MockWebServer server;
    private TrackStore store;
    private ReportSender sender;

    // The host app's settings: tasks run at once, network up, urls sent as given.
    private static class HostCipher implements EventCipher {
        @Override
        public Executor getExecutor() {
            // Tasks run on the calling thread, so send and sendAll finish their requests before
            // returning.
            return Runnable::run;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isNetworkAvailable(Context context) {
            return true;
        }

        @Override
        public int getUrlMode() {
            return 1;
        }

        @Override
        public ReportRequest createRequest() {
            return new ReportRequest(new ComponentConfigImpl().createNetExecutor());
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        store = new TrackStore();
        final EventCipher cipher = new HostCipher();
        LoaderContext context = new LoaderContext() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public EventCipher getEventCipher() {
                return cipher;
            }
        };
        sender = new ReportSender(store, context);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void failedTrackingUrlStaysStoredAndIsSentAgainUntilItSucceeds() {
        // The first send gets the 500 and the resend gets the 200.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(200));
        String url = server.url("/track?id=1").toString();

        sender.send("tok", Collections.singletonList(url), false, null);
        assertEquals(1, store.flush().size());
        // One failed send leaves the entry stored with a retry count of 4.
        assertEquals(4, store.flush().get(0).getRetryCount());

        sender.sendAll("tok");
        assertTrue(store.flush().isEmpty());
        // Two requests in all: the failed send and the successful resend. After that the store is
        // empty.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void urlIsDroppedAfterFiveFailedSends() {
        // Six 503s are queued, but only five are used.
        for (int i = 0; i < 6; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        sender.send("tok", Collections.singletonList(server.url("/track").toString()), false, null);
        for (int i = 0; i < 5; i++) {
            sender.sendAll("tok");
        }
        assertTrue(store.flush().isEmpty());
        // Five sends in all: the first send plus four resends. The fifth sendAll finds nothing
        // stored.
        assertEquals(5, server.getRequestCount());
    }
}
