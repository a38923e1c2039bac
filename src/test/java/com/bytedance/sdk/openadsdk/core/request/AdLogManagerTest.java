package com.bytedance.sdk.openadsdk.core.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLogManagerTest {

    @Test
    public void trackingEventsOfABatchAreSentToTheirUrls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContext.setContext(app);
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        try {
            AdLogManager.init(app, true);
            AdLogManager.sendBatch("cdn", Arrays.asList(server.url("/track/show?n=1").toString(), server.url("/track/click?n=2").toString()), false, null);

            RecordedRequest first = server.takeRequest(20, TimeUnit.SECONDS);
            RecordedRequest second = server.takeRequest(20, TimeUnit.SECONDS);
            assertEquals("GET", first.getMethod());
            assertEquals(new HashSet<>(Arrays.asList("/track/show?n=1", "/track/click?n=2")),
                    new HashSet<>(Arrays.asList(first.getPath(), second.getPath())));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void trackingUrlsGetTheValueAndLoseEmptyEntries() {
        String token = decrypt_string.decrypt(new int[]{12686, 245, 193, 207, 199, 202, 243});
        List<String> urls = new ArrayList<>(Arrays.asList("https://t.example/a?ua=" + token, "", "https://t.example/b"));

        List<String> sent = AdLogManager.replaceTokens(urls, "agent");

        assertEquals(Arrays.asList("https://t.example/a?ua=agent", "https://t.example/b"), sent);
        assertEquals(3, urls.size());
    }

    @Test
    public void emptyValueLeavesTheListAsItIs() {
        List<String> urls = Collections.singletonList("");

        assertSame(urls, AdLogManager.replaceTokens(urls, ""));
    }
}
