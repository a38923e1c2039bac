package com.bytedance.sdk.openadsdk.core.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceInterceptorTest {
    private static final String PAGE = "http://127.0.0.1/page.html";

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void uncachedRequestFallsThroughAndCountsAFailure() {
        ResourceInterceptor interceptor = new ResourceInterceptor(PAGE);

        assertNull(interceptor.shouldInterceptRequest(request("http://127.0.0.1/app.js")));
        assertEquals(1.0, interceptor.stats.requests, 0.0);
        assertEquals(1.0, interceptor.stats.failures, 0.0);
        assertEquals(0.0, interceptor.stats.total, 0.0);
    }

    @Test
    public void responseIsBuiltFromTheStreamAndHeaders() {
        ResourceInterceptor interceptor = new ResourceInterceptor(PAGE);
        ByteArrayInputStream data = new ByteArrayInputStream(new byte[]{1, 2});
        WebResourceResponse response = interceptor.buildResponse(data, null);

        assertNotNull(response);
        assertEquals(data, response.getData());
        assertTrue(response.getResponseHeaders().isEmpty());
        assertNull(interceptor.buildResponse(null, null));
    }
}
