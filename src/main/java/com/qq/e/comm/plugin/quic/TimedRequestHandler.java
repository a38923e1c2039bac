/*
 * Sends a request directly through HttpURLConnection with connect and read timeouts taken from a
 * per-key range in HostConfigManager. It passes the request to the next stage when no range
 * applies or the direct attempt throws. execute first calls prepareTimeoutRange, which fills the
 * cacheKey and timeoutRange fields and writes the config version into the request extras.
 * applyRequestSettings reads those fields later, so the preparation must come first in each call.
 * Optional reporting through HttpStatusUtil may replace the connection before setup, and the
 * request is reported after reading unless that step already did it.
 */
package com.qq.e.comm.plugin.quic;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.request2.UrlRewriter;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.network.HostConfigManager;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class TimedRequestHandler implements QuicFetcher {

    private static final String TAG = HostConfigManager.class.getSimpleName();

    /**
     * These are written by prepareTimeoutRange and read by applyRequestSettings. They live on the
     * instance and keep their last values between calls.
     */
    private String cacheKey;
    private Pair<Integer, Integer> timeoutRange;

    @Override
    public QuicResponse execute(final FetchRequest request) throws Exception {
        final RequestParams params = request.getParams();
        if (params.isBypassed()) {
            // Bypassed requests skip the range lookup entirely.
            Logger2.d(HostConfigManager.TAG, decrypt_string.decrypt(new int[]{39107, 167, 172, 180, 173, 164, 177, 162,
                    167, 166, 227, 165, 177, 172, 174, 227, 178, 182, 170, 160}));
            return request.proceed(params);
        }
        // A direct attempt is made only when a range with both bounds positive was found.
        if (prepareTimeoutRange(params)) {
            final String url = UrlRewriter.resolveUrl(params.getOriginalUrl(), 1);
            URL u;
            HttpURLConnection connection = null;
            try {
                Logger2.d(TAG, decrypt_string.decrypt(new int[]{57523, 198, 192, 214, 147}) + TimedRequestHandler.class.getSimpleName());
                u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
                boolean reported = false;
                // When reporting is wanted, setConnectionResult may swap the connection and say
                // whether reporting already happened. A null pair keeps the original connection,
                // and a null connection inside the pair ends execute with null and no fallback.
                if (params.shouldReport()) {
                    final Pair<HttpURLConnection, Boolean> result = HttpStatusUtil.setConnectionResult(connection, u);
                    if (result != null) {
                        connection = result.first;
                        reported = result.second;
                        if (connection == null) {
                            return null;
                        }
                    }
                }
                connection = applyRequestSettings(params, connection);
                connection = applyMethod(params, u, connection);
                final QuicResponse quicResponse = params.readResponse(connection);
                // This keeps a request from being reported twice.
                if (!reported) {
                    HttpStatusUtil.reportRequest(connection, u);
                }
                return quicResponse;
            } catch (Exception e) {
                // Any failure is logged, the partly built connection is disconnected, and control
                // falls through to the chain.
                Logger2.d(TAG, decrypt_string.decrypt(new int[]{58837, 188, 187, 161, 176, 167, 182, 176, 165, 161, 186,
                        167, 245, 176, 173, 182, 176, 165, 161, 188, 186, 187, 245}) + e);
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }
        return request.proceed(params);
    }

    private boolean prepareTimeoutRange(final RequestParams params) {
        final Map<String, String> map = params.getExtras();
        if (map != null) {
            cacheKey = map.get(decrypt_string.decrypt(new int[]{24515, 141, 134, 151, 156, 144, 151, 145, 130, 151, 134,
                    132, 154}));
            // An empty key leaves timeoutRange untouched, and the method returns false.
            if (!TextUtils.isEmpty(cacheKey)) {
                timeoutRange = HostConfigManager.getInstance().getRange(cacheKey);
                // Both bounds must be positive. A null range or a zero or negative bound means no
                // direct attempt.
                if (timeoutRange != null && timeoutRange.first > 0 && timeoutRange.second > 0) {
                    Logger2.d(TAG, decrypt_string.decrypt(new int[]{55969, 198, 196, 213, 129, 213, 200, 204, 196, 206,
                            212, 213, 129}) + timeoutRange.first + decrypt_string.decrypt(new int[]{61428, 216, 212})
                            + timeoutRange.second);
                    // The config version that produced the range is stored as a string in the
                    // request's own extras map, so it travels with the request.
                    map.put(decrypt_string.decrypt(new int[]{44554, 73, 95, 88, 88, 79, 68, 94, 85, 68, 79, 94}),
                            String.valueOf(HostConfigManager.getInstance().getConfigVersion()));
                    return true;
                }
            }
        }
        return false;
    }

    private HttpURLConnection applyRequestSettings(RequestParams params, HttpURLConnection connection) {
        for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        connection.setRequestProperty(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent());
        // These are the same defaults as the cached handler: a non-positive value falls back to
        // 30000 ms.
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

        // The configured range overrides the timeouts: connect gets the lower bound, read gets the remainder
        if (!TextUtils.isEmpty(cacheKey) && timeoutRange != null) {
            if (timeoutRange.first > 0 && timeoutRange.second > 0) {
                connection.setConnectTimeout(timeoutRange.first);
                final int readTimeout = timeoutRange.second - timeoutRange.first;
                // A non-positive difference uses the lower bound instead. For (5000, 4000) or
                // (5000, 5000), the read timeout is 5000.
                connection.setReadTimeout(readTimeout > 0 ? readTimeout : timeoutRange.first);
                Logger2.d(TAG, decrypt_string.decrypt(new int[]{17421, 126, 104, 121, 45, 121, 100, 96, 104, 98, 120,
                        121, 45}) + timeoutRange.first + decrypt_string.decrypt(new int[]{18397, 241, 253})
                        + timeoutRange.second);
            }
        }

        return connection;
    }

    private HttpURLConnection applyMethod(RequestParams params, URL u, HttpURLConnection connection) throws Exception {
        switch (params.getMethod()) {
            case POST:
                // POST enables output. Writing the body connects, so every request property must
                // already be set.
                connection.setDoOutput(true);
                if (params.isChunked()) {
                    connection.setChunkedStreamingMode(0);
                }
                final byte[] pbs = params.getBody();
                if (pbs != null && pbs.length > 0) {
                    final BufferedOutputStream bos = new BufferedOutputStream(connection.getOutputStream());
                    bos.write(pbs);
                    bos.flush();
                    bos.close();
                }
                break;
            case GET:
                Logger2.debug(u.toString());
                final boolean follow = params.isFollowRedirects();
                connection.setInstanceFollowRedirects(follow);
                if (follow) {
                    // A redirect-following connection may be replaced, so the returned value is
                    // used by the caller.
                    connection = HttpStatusUtil.followRedirects(connection);
                }
                break;
            default:
                break;
        }
        return connection;
    }
}
