package com.bytedance.sdk.component.net.exec.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.cache.ResponseRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.net.api.NetConfig;
import com.bytedance.sdk.component.net.api.UploadConfig;
import com.bytedance.sdk.component.payload.json.EventRecord;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventUploadRetryTest {
    private MockWebServer server;

    // The host's event log settings: uploads run at once, batches go to the local server.
    private static class HostCipher implements EventCipher {
        @Override
        public Executor getDefaultExecutor() {
            // Runnable::run executes on the caller's thread. Each enqueue therefore finishes its
            // upload before returning, and the asserts see the final state.
            return Runnable::run;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private LoaderContext register() {
        final EventCipher cipher = new HostCipher();
        // Batch uploads go to /batch and single events to /single on the local server. The
        // remaining settings are null.
        final NetConfig net = new NetConfig(true,
                new UploadConfig(server.url("/batch").toString(), server.url("/single").toString(), null), null);
        LoaderContext config = new LoaderContext() {
            @Override
            public String getName() {
                return decrypt_string.decrypt(new int[]{18148, 135, 151, 142});
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public EventCipher getEventCipher() {
                return cipher;
            }

            @Override
            public EventCipher getConfig() {
                return cipher;
            }

            @Override
            public NetConfig getNetConfig() {
                return net;
            }
        };
        // The config is registered before the state and the dispatcher are built from it.
        ResponseRegistry.register(config);
        return config;
    }

    private static List<CacheEntry> batch() throws Exception {
        // One event is enough. The request only needs a non-empty body.
        return Collections.singletonList(new EventRecord("e1", new JSONObject().put("n", 1)));
    }

    @Test
    public void serverErrorSchedulesRetryThatSuccessClearsAndBusyServerThrottles() throws Exception {
        LoaderContext config = register();
        StatsKeys state = new StatsKeys(config);
        state.getProbe().setHandler(new Handler(Looper.getMainLooper()));
        RetryDispatcher dispatcher = new RetryDispatcher(config, state);
        Object waiter = new Object();

        // A 500 leaves a retry pending. inFlightCount back at 0 shows the request had completed
        // before enqueue returned.
        server.enqueue(new MockResponse().setResponseCode(500));
        dispatcher.enqueue(batch(), false, "t", 0, waiter, null);
        RecordedRequest request = server.takeRequest();
        assertEquals("/batch", request.getPath());
        assertTrue(request.getBodySize() > 0);
        assertTrue(state.retryPending);
        assertEquals(0, dispatcher.inFlightCount.get());

        // A plain 200 without the expected reply field still ends the retry.
        server.enqueue(new MockResponse().setResponseCode(200));
        dispatcher.enqueue(batch(), false, "t", 0, waiter, null);
        assertFalse(state.retryPending);
        assertFalse(state.throttled);

        // A 509 sets throttled.
        server.enqueue(new MockResponse().setResponseCode(509));
        dispatcher.enqueue(batch(), false, "t", 0, waiter, null);
        assertTrue(state.throttled);
        // Three enqueues and three requests. Each enqueue sends exactly once, and the batch that
        // failed with 500 is never resent on its own.
        assertEquals(3, server.getRequestCount());
    }
}
