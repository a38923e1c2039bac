/*
 * Prepares download connections without opening them. openConnection() rewrites the URL, sets a
 * user-agent header that depends on the stored cookie, sets both timeouts and, when ranges are
 * enabled, a Range header. fetch() picks the request method and wraps the connection in an
 * HttpResponse2 with status 0. The caller must call connect() on that wrapper before reading
 * anything.
 */
package com.qq.e.comm.plugin.transport.download.connection;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.request2.UrlRewriter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionFactory {
    private final int connectTimeout;
    private final int readTimeout;
    /**
     * When false, no range header is sent, so start and len have no effect on the request.
     */
    private final boolean rangeEnabled;

    private String cookie;

    public HttpConnectionFactory(int connectTimeout, int readTimeout, boolean isEnabled) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.rangeEnabled = isEnabled;
    }

    public HttpResponse2 fetch(String url, long start, long len, boolean useAlternateMethod) throws IOException {
        HttpURLConnection connection = openConnection(url, start, len);
        // false selects GET; the HttpResponse2 constructor may also set up a proxy connection for
        // this request.
        connection.setRequestMethod(useAlternateMethod ? decrypt_string.decrypt(new int[]{21999, 167, 170, 174, 171}) : "GET");
        return new HttpResponse2(connection, 0, null);
    }

    public void setCookie(String str) {
        this.cookie = str;
    }

    private HttpURLConnection openConnection(String url, long start, long length) throws IOException {
        URL urlToUse = new URL(UrlRewriter.resolveUrl(url, 2));

        HttpURLConnection connection = (HttpURLConnection) urlToUse.openConnection();

        String str = this.cookie;
        // The cookie is passed to the user-agent builder only when it is set and does not start
        // with a fixed prefix; otherwise the default agent is used.
        if (str != null && !str.startsWith(decrypt_string.decrypt(new int[]{5674, 68, 95, 70, 70}))) {
            connection.setRequestProperty(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent(this.cookie));
        } else {
            connection.setRequestProperty(QuicHeaders.getUserAgentHeaderName(), QuicHeaders.getUserAgent());
        }
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);

        if (rangeEnabled) {
            String range = buildRangeHeader(start, length);
            // buildRangeHeader returns null for a negative start, and then no header is added.
            if (!TextUtils.isEmpty(range)) {
                connection.setRequestProperty(decrypt_string.decrypt(new int[]{44556, 94, 109, 98, 107, 105}), range);
            }
        }

        return connection;
    }

    private String buildRangeHeader(long start, long len) {
        if (start >= 0) {
            String sep = decrypt_string.decrypt(new int[]{64351, 114});
            String header = decrypt_string.decrypt(new int[]{4234, 232, 243, 254, 239, 249, 183});
            // The end is inclusive: start 300 with len 300 gives the prefix, then 300, the
            // separator and 599; a len of 0 or less leaves the end open.
            return len > 0 ? header + start + sep + (start + len - 1) : header + start + sep;
        }
        return null;
    }
}
