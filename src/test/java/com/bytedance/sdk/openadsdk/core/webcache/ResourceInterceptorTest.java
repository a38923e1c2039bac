package com.bytedance.sdk.openadsdk.core.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceInterceptorTest {
    private static final String PAGE = "http://127.0.0.1/page.html";

    @Test
    public void uncachedRequestFallsThroughAndCountsAFailure() {
        ResourceInterceptor interceptor = new ResourceInterceptor(PAGE);

        // An uncached request returns null so the WebView loads it itself. It counts as one
        // request and one failure, with a total of 0.
        assertNull(interceptor.shouldInterceptRequest(null));
        assertEquals(1.0, interceptor.stats.requests, 0.0);
        assertEquals(1.0, interceptor.stats.failures, 0.0);
        assertEquals(0.0, interceptor.stats.total, 0.0);
    }

    @Test
    public void responseIsBuiltFromTheStreamAndHeaders() {
        ResourceInterceptor interceptor = new ResourceInterceptor(PAGE);
        ByteArrayInputStream data = new ByteArrayInputStream(new byte[]{1, 2});
        // Null headers give an empty header map. A null stream gives no response at all.
        WebResourceResponse response = interceptor.buildResponse(data, null);

        assertNotNull(response);
        assertEquals(data, response.getData());
        assertTrue(response.getResponseHeaders().isEmpty());
        assertNull(interceptor.buildResponse(null, null));
    }
}
