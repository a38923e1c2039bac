/*
 * Receives request, response and stream callbacks as a NetEventListener and writes what it sees
 * into the NetMetrics that NetMetricsManager keeps per url. onRequest records the start time,
 * host, method and body size, and under config switches the headers and a short text body.
 * onResponse adds the status code and, optionally, the response headers. intercept hands the
 * response stream to BodyCollector, which measures it and returns a replacement that the caller
 * must read instead. One instance is shared through getInstance, and its BodyCollector keeps
 * request start times across calls.
 */
package com.efs.sdk.net.monitor;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.net.NetManager;
import com.efs.sdk.net.model.NetMetrics;
import com.efs.sdk.net.model.NetMetricsManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.Nullable;

public final class NetMonitor implements NetEventListener {
    private static NetMonitor instance;
    private static AtomicInteger count = new AtomicInteger(0);
    private BodyCollector bodyCollector = new BodyCollector();

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static NetMonitor getInstance() {
        if (instance == null) {
            instance = new NetMonitor();
        }
        return instance;
    }

    private NetMonitor() {
    }

    @Override
    public final void onRequest(RequestData requestData) {
        String contentTypeKey = decrypt_string.decrypt(new int[]{43974, 133, 169, 168, 178, 163, 168, 178, 235, 146, 191, 182, 163});
        String tag = decrypt_string.decrypt(new int[]{28237, 3, 40, 57, 25, 63, 44, 46, 40, 96, 4, 35, 57, 40, 63, 46, 40, 61, 57, 34, 63});
        Log.d(tag, decrypt_string.decrypt(new int[]{17061, 215, 192, 212, 208, 192, 214, 209, 133, 210, 204, 201, 201, 133, 199, 192, 133, 214, 192, 203, 209}));
        BodyCollector bodyCollector2 = this.bodyCollector;
        try {
            String url = requestData.url();
            bodyCollector2.requestTimes.put(requestData.url(), System.currentTimeMillis());
            Log.i(tag, decrypt_string.decrypt(new int[]{7893, 166, 180, 163, 176, 245, 167, 176, 164, 160, 176, 166, 161}));
            NetMetrics metrics = NetMetricsManager.getInstance().getMetrics(url);
            String host = requestData.host();
            // An empty host leaves any host already stored in the metrics in place.
            if (!TextUtils.isEmpty(host)) {
                metrics.host = host;
            }
            metrics.method = requestData.method();
            // Headers go into a HashMap, so a name that appears twice keeps only its last value.
            Map<String, String> headers = new HashMap<>();
            int headerCount = requestData.headerCount();
            for (int i = 0; i < headerCount; i++) {
                headers.put(requestData.headerName(i), requestData.headerValue(i));
            }
            if (NetManager.getNetConfigManager().getNetRequestHeaderCollectState()) {
                metrics.requestHeaders = headers;
            }
            long bodySize = BodyCollector.getBodySize(requestData);
            metrics.requestSize = bodySize;
            // A body is captured only if body collection is on and the method, ignoring case,
            // differs from the first constant and equals the second. A null method passes this
            // first test but is rejected by the next one.
            if (NetManager.getNetConfigManager().getNetRequestBodyCollectState() && (metrics.method == null || !metrics.method.equalsIgnoreCase(decrypt_string.decrypt(new int[]{51665, 182, 180, 165})))) {
                // The body must also be under 10240 bytes, and one of two content-type header keys
                // must be present.
                if (!(metrics.method == null || !metrics.method.equalsIgnoreCase(decrypt_string.decrypt(new int[]{34649, 41, 54, 42, 45})) || metrics.requestSize >= 10240 || (!headers.containsKey(contentTypeKey) && !headers.containsKey(decrypt_string.decrypt(new int[]{10321, 50, 62, 63, 37, 52, 63, 37, 124, 37, 40, 33, 52}))))) {
                    String requestType = headers.get(contentTypeKey);
                    if (TextUtils.isEmpty(requestType)) {
                        // The first key is preferred; the second is used only when the first is
                        // missing or empty.
                        requestType = headers.get(decrypt_string.decrypt(new int[]{10321, 50, 62, 63, 37, 52, 63, 37, 124, 37, 40, 33, 52}));
                    }
                    if (requestType != null && (requestType.contains(decrypt_string.decrypt(new int[]{23401, 8, 25, 25, 5, 0, 10, 8, 29, 0, 6, 7, 70, 3, 26, 6, 7})) || requestType.contains(decrypt_string.decrypt(new int[]{60843, 202, 219, 219, 199, 194, 200, 202, 223, 194, 196, 197, 132, 211, 134, 220, 220, 220, 134, 205, 196, 217, 198, 134, 222, 217, 199, 206, 197, 200, 196, 207, 206, 207})))) {
                        // The bytes become text in the platform default charset; a failure in
                        // body() is caught below.
                        metrics.requestBody = new String(requestData.body());
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including from body() or the config lookup, is printed, and the metrics
            // stay filled only up to the failing step.
            th.printStackTrace();
        }
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        String tag = decrypt_string.decrypt(new int[]{2625, 15, 36, 53, 21, 51, 32, 34, 36, 108, 8, 47, 53, 36, 51, 34, 36, 49, 53, 46, 51});
        Log.d(tag, decrypt_string.decrypt(new int[]{18958, 124, 107, 125, 126, 97, 96, 125, 107, 46, 102, 107, 111, 106, 107, 124, 125, 46, 124, 107, 109, 107, 103, 120, 107, 106}));
        BodyCollector bodyCollector2 = this.bodyCollector;
        Log.i(tag, decrypt_string.decrypt(new int[]{4918, 69, 87, 64, 83, 22, 68, 83, 69, 70, 89, 88, 69, 83}));
        String url = responseData.url();
        if (bodyCollector2.requestTimes != null) {
            NetMetrics metrics = NetMetricsManager.getInstance().getMetrics(url);
            // The status code is written even when header collection is off; only the header
            // copying is inside the try.
            metrics.statusCode = responseData.statusCode();
            try {
                if (NetManager.getNetConfigManager().getNetResponseHeaderCollectState()) {
                    Map<String, String> headers = new HashMap<>();
                    int headerCount = responseData.headerCount();
                    for (int i = 0; i < headerCount; i++) {
                        headers.put(responseData.headerName(i), responseData.headerValue(i));
                    }
                    metrics.responseHeaders = headers;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    @Nullable
    public final InputStream intercept(String url, @Nullable String contentType, @Nullable String encoding, @Nullable InputStream inputStream) {
        Log.d(decrypt_string.decrypt(new int[]{41345, 207, 228, 245, 213, 243, 224, 226, 228, 172, 200, 239, 245, 228, 243, 226, 228, 241, 245, 238, 243}), decrypt_string.decrypt(new int[]{50993, 88, 95, 69, 84, 67, 65, 67, 84, 69, 17, 67, 84, 66, 65, 94, 95, 66, 84, 17, 66, 69, 67, 84, 80, 92}));
        // For buffered content types the original stream has already been read to its end and
        // closed when this returns, so callers must read the returned stream.
        return BodyCollector.wrapResponse(url, contentType, encoding, inputStream);
    }

    @Override
    public final void onClose() {
        Log.d(decrypt_string.decrypt(new int[]{49059, 237, 198, 215, 247, 209, 194, 192, 198, 142, 234, 205, 215, 198, 209, 192, 198, 211, 215, 204, 209}), decrypt_string.decrypt(new int[]{61357, 201, 204, 217, 204, 141, 222, 200, 195, 217}));
    }
}
