/*
 * Serves a request through a cached host address that a cache-type extra selects, and falls back
 * to the regular chain otherwise. execute reads the cache type from the request extras and asks
 * the HostCacheManager singleton to rewrite the host of the original URL. It then sends the
 * request directly through doRequest, which calls applyRequestSettings and then applyMethod. The
 * three cache types differ only in which statuses count as success: 200 or an unfollowed redirect,
 * 200 or 204, or 200 alone. Success on the cached address resets the shared failure count, while a
 * fallback that succeeds after a direct attempt fails records a failure.
 */
package com.qq.e.comm.plugin.quic;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.request2.UrlRewriter;
import com.qq.e.comm.plugin.dns.ConfigManager;
import com.qq.e.comm.plugin.dns.HostCacheManager;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class CachedRequestHandler implements QuicFetcher {

    /**
     * The log tag is the simple name of ConfigManager, not of this class, so these logs appear
     * under that name.
     */
    private static final String TAG = ConfigManager.class.getSimpleName();

    @Override
    public QuicResponse execute(FetchRequest request) throws Exception {
        final RequestParams params = request.getParams();
        // Bypassed requests go straight to the next stage without any cache lookup.
        if (params.isBypassed()) {
            return request.proceed(params);
        }

        final Map<String, String> extMap = params.getExtras();
        // Without extras there is no cache type, so control drops to the plain proceed at the end
        // of the method.
        if (extMap != null) {
            Logger2.d(TAG, decrypt_string.decrypt(new int[]{20184, 173, 171, 189, 248, 145, 153, 139, 248, 189, 160, 168, 248,
                    176, 183, 171, 172}));
            final String cacheType = extMap.get(decrypt_string.decrypt(new int[]{57128, 97, 105, 123, 119, 122, 109, 121, 119, 124, 113,
                    120, 109}));
            final String url = params.getUrl();
            if (cacheType != null && !TextUtils.isEmpty(url)) {
                // The host lookup uses the resolved original URL, not getUrl, so earlier rewrites
                // of getUrl do not feed into it.
                final String localUrl = UrlRewriter.resolveUrl(params.getOriginalUrl(), 1);
                // The cache type is matched with equals against these three values; any other
                // value falls through to the plain proceed.
                final String okOnlyType = decrypt_string.decrypt(new int[]{48006, 235, 239});
                final String noContentType = decrypt_string.decrypt(new int[]{3337, 127});
                final String redirectType = decrypt_string.decrypt(new int[]{55008, 131});
                // Try the cached address first and fall back to the original request when it fails
                if (cacheType.equals(redirectType)) {
                    // rewriteHost returns a flag and a rewritten URL. Both a true flag and a
                    // non-empty URL are needed; otherwise the branch ends without returning and
                    // control reaches the final proceed.
                    final Pair<Boolean, String> result = HostCacheManager.getInstance().rewriteHost(localUrl, cacheType);
                    Logger2.d(TAG, decrypt_string.decrypt(new int[]{50398, 151, 159, 141, 254, 189, 254, 187, 166, 174,
                            254, 182, 177, 173, 170, 254}) + result);
                    if (result.first && !TextUtils.isEmpty(result.second)) {
                        try {
                            final QuicResponse quicResponse = doRequest(result.second, params);
                            // A null response counts as status 0, so it fails every success test
                            // below.
                            final int statusCode = quicResponse == null ? 0 : quicResponse.getStatusCode();
                            // && binds tighter than ||. A redirect status with following disabled
                            // counts as success and is returned unfollowed, while the same status
                            // with following enabled falls back.
                            if (statusCode == 200 || HttpStatusUtil.isRedirectStatus(statusCode) && !params.isFollowRedirects()) {
                                HostCacheManager.getInstance().resetFailureCount();
                                return quicResponse;
                            }
                        } catch (Exception e) {
                            // The exception is only logged, so the fallback below still runs.
                            Logger2.d(TAG, decrypt_string.decrypt(new int[]{17718, 85, 4, 22, 83, 12, 22}) + e);
                        }
                        Logger2.d(TAG, decrypt_string.decrypt(new int[]{30238, 125, 44, 62, 109, 106, 127, 108, 106,
                                62, 122, 113, 105, 112, 121, 108, 127, 122, 123}));
                        // The fallback sends the unchanged params through the chain.
                        final QuicResponse quicResponse = request.proceed(params);
                        final int statusCode = quicResponse == null ? 0 : quicResponse.getStatusCode();
                        if (statusCode == 200 || HttpStatusUtil.isRedirectStatus(statusCode) && !params.isFollowRedirects()) {
                            // A successful fallback means the cached address failed where the
                            // original worked, so a failure is counted against the cache. A failed
                            // fallback records nothing, and its response is returned as is.
                            HostCacheManager.getInstance().recordFailure();
                        }
                        return quicResponse;
                    }
                } else if (cacheType.equals(noContentType)) {
                    final Pair<Boolean, String> result = HostCacheManager.getInstance().rewriteHost(localUrl, cacheType);
                    Logger2.d(TAG, decrypt_string.decrypt(new int[]{35088, 89, 81, 67, 48, 102, 48, 117, 104, 96, 48,
                            120, 127, 99, 100, 48}) + result);
                    if (result.first && !TextUtils.isEmpty(result.second)) {
                        try {
                            final QuicResponse quicResponse = doRequest(result.second, params);
                            // The conditional operator binds loosest, so this reads as null giving
                            // false, else status 200 or 204.
                            if (quicResponse == null ? false : quicResponse.getStatusCode() == 200 ||
                                    quicResponse.getStatusCode() == 204) {
                                HostCacheManager.getInstance().resetFailureCount();
                                return quicResponse;
                            }
                        } catch (Exception e) {
                            Logger2.d(TAG, decrypt_string.decrypt(new int[]{22925, 251, 191, 173, 232, 183, 173}) + e);
                        }
                        Logger2.d(TAG, decrypt_string.decrypt(new int[]{1504, 150, 210, 192, 147, 148, 129, 146, 148,
                                192, 132, 143, 151, 142, 135, 146, 129, 132, 133}));
                        final QuicResponse quicResponse = request.proceed(params);
                        if (quicResponse == null ? false : quicResponse.getStatusCode() == 200 ||
                                quicResponse.getStatusCode() == 204) {
                            HostCacheManager.getInstance().recordFailure();
                        }
                        return quicResponse;
                    }
                } else if (cacheType.equals(okOnlyType)) {
                    final Pair<Boolean, String> result = HostCacheManager.getInstance().rewriteHost(localUrl, cacheType);
                    Logger2.d(TAG, decrypt_string.decrypt(new int[]{36043, 130, 138, 152, 235, 166, 162, 235, 174, 179,
                            187, 235, 163, 164, 184, 191, 235}) + result);
                    if (result.first && !TextUtils.isEmpty(result.second)) {
                        try {
                            final QuicResponse quicResponse = doRequest(result.second, params);
                            // Only status 200 counts as success for this cache type.
                            if (quicResponse == null ? false : quicResponse.getStatusCode() == 200) {
                                HostCacheManager.getInstance().resetFailureCount();
                                return quicResponse;
                            }
                        } catch (Exception e) {
                            Logger2.d(TAG, decrypt_string.decrypt(new int[]{42979, 142, 138, 195, 134, 217, 195}) + e);
                        }
                        Logger2.d(TAG, decrypt_string.decrypt(new int[]{34620, 81, 85, 28, 79, 72, 93, 78, 72, 28, 88,
                                83, 75, 82, 91, 78, 93, 88, 89}));
                        final QuicResponse quicResponse = request.proceed(params);
                        if (quicResponse == null ? false : quicResponse.getStatusCode() == 200) {
                            HostCacheManager.getInstance().recordFailure();
                        }
                        return quicResponse;
                    }
                }
            }
        }
        // This is reached when no usable cache type, URL or rewritten address exists.
        return request.proceed(params);
    }

    /**
     * ip is a full URL string from rewriteHost. Settings must be applied before applyMethod,
     * because writing a POST body connects, and request properties cannot be set after connecting.
     */
    private QuicResponse doRequest(final String ip, final RequestParams params) throws Exception {
        final URL url = new URL(ip);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection = applyRequestSettings(params, connection);
        connection = applyMethod(params, url, connection);
        // readResponse on params turns the connection into the returned QuicResponse.
        return params.readResponse(connection);
    }

    private HttpURLConnection applyRequestSettings(RequestParams params, HttpURLConnection connection) {
        for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // This is set after the header loop, so it replaces any same-named header copied from
        // params.
        connection.setRequestProperty(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent());
        // A non-positive timeout means none was given, and both timeouts then default to 30000 ms.
        if (params.getConnectTimeout() > 0) {
            connection.setConnectTimeout(params.getConnectTimeout());
        } else {
            connection.setConnectTimeout(30000);
        }
        if (params.getReadTimeout() > 0) {
            connection.setReadTimeout(params.getReadTimeout());
        } else {
            connection.setReadTimeout(30000);
        }
        return connection;
    }

    private HttpURLConnection applyMethod(RequestParams params, URL u, HttpURLConnection connection) throws Exception {
        switch (params.getMethod()) {
            case POST:
                connection.setDoOutput(true);
                if (params.isChunked()) {
                    // A chunk length of 0 lets HttpURLConnection choose its default chunk size.
                    connection.setChunkedStreamingMode(0);
                }
                final byte[] pbs = params.getBody();
                // A null or empty body writes nothing, though output stays enabled.
                if (pbs != null && pbs.length > 0) {
                    final BufferedOutputStream bos = new BufferedOutputStream(connection.getOutputStream());
                    bos.write(pbs);
                    bos.flush();
                    // Closing the buffered stream also closes the connection's output stream,
                    // which ends the body.
                    bos.close();
                }
                break;
            case GET:
                Logger2.debug(u.toString());
                final boolean follow = params.isFollowRedirects();
                connection.setInstanceFollowRedirects(follow);
                if (follow) {
                    // followRedirects may hand back a different connection, which is why the
                    // reassigned value is returned.
                    connection = HttpStatusUtil.followRedirects(connection);
                }
                break;
            // Other methods get no method-specific setup.
            default:
                break;
        }
        return connection;
    }

}
