package com.bytedance.sdk.openadsdk.core.webcache;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.utils.ci;
import com.bytedance.sdk.openadsdk.core.report.f;
import com.bytedance.sdk.openadsdk.core.report.u;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers WebView requests from a cache looked up by the base URL and counts hits and misses in
 * stats.
 */
public class ResourceInterceptor {

    public RatioCounter stats;
    private String baseUrl;
    private volatile f cache;

    public ResourceInterceptor(String url) {
        this.baseUrl = url;
        if (cache == null) {
            cache = u.u().u(baseUrl);
        }
        stats = new RatioCounter();
        // total is the number of cached entries, or 0 when nothing is cached. computeRatio divides
        // by it.
        stats.setTotal(cache == null || cache.u == null ? 0 : cache.u.size());
    }

    private WebResourceResponse loadFromCache(WebResourceRequest request) {
        // The lookup is retried on each request until it succeeds, and total is refreshed each
        // time it is retried.
        if (cache == null) {
            cache = u.u().u(baseUrl);
            if (stats != null) {
                stats.setTotal(cache == null || cache.u == null ? 0 : cache.u.size());
            }
        }
        if (cache != null && request != null) {
            final String url = request.getUrl() == null ? null : request.getUrl().toString();

            // A null key means no cache entry can match. Returning null lets the WebView load the
            // request normally.
            final String key = ci.f(url);
            if (key == null) {
                return null;
            }
            final String prefix = decrypt_string.decrypt(new int[]{27327, 208, 205, 214, 216, 214, 209, 222, 211, 234, 205, 211, 242, 219, 138, 133, 159});
            final f.u res = cache.u.get(key);
            if (null != res && res.u != null) {
                final WebResourceResponse ret = buildResponse(new ByteArrayInputStream(res.u), res.u());
                logInfo(prefix + key + decrypt_string.decrypt(new int[]{5029, 133, 204, 214, 237, 204, 209, 159, 133}) + (ret != null));
                return ret;
            } else {
                logInfo(prefix + key + decrypt_string.decrypt(new int[]{59496, 72, 1, 27, 32, 1, 28, 82, 72, 14, 9, 4, 27, 13}));
            }
        }
        return null;
    }

    private void logError(String error) {
        com.bytedance.sdk.openadsdk.core.p.f.u.f(baseUrl + decrypt_string.decrypt(new int[]{31764, 52, 46, 52}) + error);
    }

    /**
     * Every call counts as a request. A null response counts as a failure, even when there is no
     * cache at all.
     */
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (stats != null) {
            stats.recordRequest();
        }
        WebResourceResponse resp = loadFromCache(request);
        if (stats != null) {
            if (resp == null) {
                stats.recordFailure();
            } else {
                stats.recordSuccess();
            }
        }
        return resp;
    }

    /**
     * Returns null when the stream is null or construction throws. Null headers are replaced by an
     * empty map.
     */
    public WebResourceResponse buildResponse(InputStream is, Map<String, String> headers) {
        if (is != null) {
            try {
                WebResourceResponse ret;
                if (headers == null) {
                    headers = new HashMap<String, String>();
                }
                String mimeType = headers.get(decrypt_string.decrypt(new int[]{17299, 240, 252, 253, 231, 246, 253, 231, 190, 231, 234, 227, 246}));
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = headers.get(decrypt_string.decrypt(new int[]{20993, 66, 110, 111, 117, 100, 111, 117, 44, 85, 120, 113, 100}));
                }

                // Only when the content type contains this substring is the response built with
                // status 200 and an explicit reason phrase.
                boolean hasStatus = (mimeType != null) && mimeType.contains(
                        decrypt_string.decrypt(new int[]{26937, 95, 86, 87, 77, 22, 77, 77, 95}));
                // The status-code constructor and setResponseHeaders are available only from API
                // 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (hasStatus) {
                        ret = new WebResourceResponse(mimeType, decrypt_string.decrypt(new int[]{15373}), 200, decrypt_string.decrypt(new int[]{4363, 68, 64}), headers, is);
                    } else {
                        ret = new WebResourceResponse(mimeType, decrypt_string.decrypt(new int[]{24276}), is);
                        ret.setResponseHeaders(headers);
                    }
                } else {
                    // Below API 21 the headers are set through reflection
                    ret = new WebResourceResponse(mimeType, decrypt_string.decrypt(new int[]{24276}), is);
                    final Class clazz = ret.getClass();
                    // A failed lookup or set is caught below, logged, and yields null.
                    final Field field = clazz.getField(decrypt_string.decrypt(new int[]{53609, 4, 59, 12, 26, 25, 6, 7, 26, 12, 33, 12, 8, 13, 12, 27, 26}));
                    field.setAccessible(true);
                    field.set(ret, headers);
                }
                return ret;
            } catch (Throwable e) {
                logError(decrypt_string.decrypt(new int[]{9753, 126, 124, 109, 75, 124, 106, 105, 118, 119, 106, 124, 78, 112, 109, 113, 81, 124, 120, 125, 124, 107, 106, 57, 124, 107, 107, 118, 107}));
            }
        }
        return null;
    }

    private void logInfo(String info) {
        com.bytedance.sdk.openadsdk.core.p.f.u.u(baseUrl + decrypt_string.decrypt(new int[]{46019, 227, 249, 227}) + info);
    }

    /**
     * Case-insensitive; null returns false.
     */
    public static boolean isGetMethod(String method) {
        return "GET".equalsIgnoreCase(method);
    }

    /**
     * After release, requests are still answered but no longer counted.
     */
    public void release() {
        if (stats != null) {
            stats = null;
        }
    }
}
