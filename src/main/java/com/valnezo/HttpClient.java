/*
 * Sends HTTP requests with HttpURLConnection and returns status and body in an HttpResponse. get
 * and post fill an HttpRequest through its Builder and pass it to execute. execute checks url and
 * body, opens the connection with the request's timeouts and method, sets headers, writes the body
 * only for POST, then reads the status and the whole response body. Timeout and SSL errors are
 * logged and rethrown. Other I/O errors are reported, then wrapped, rethrown, or turned into a
 * returned response when the status is 400 or above. The stream and connection are released in
 * every case.
 */
package com.valnezo;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.common.decrypt_string;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

public class HttpClient {

    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";
    private static final String SERVICE_NAME = "ISHttpService";


    /**
     * The query is set as the encoded URL query and also as the body. execute rejects an empty
     * body, so an empty or null query throws InvalidParameterException. The body is not sent,
     * because the method is GET.
     */
    public static HttpResponse get(String url, String query, List<Pair<String, String>> headers) throws Exception {
        Uri uri = Uri.parse(url).buildUpon()
                .encodedQuery(query)
                .build();

        HttpRequest request = new HttpRequest.Builder()
                .setUrl(uri.toString())
                .setBody(query)
                .setMethod("GET")
                .addHeaders(headers)
                .build();

        return execute(request);
    }

    public static HttpResponse post(String url, String body, List<Pair<String, String>> headers) throws Exception {

        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .setBody(body)
                .setMethod("POST")
                .addHeaders(headers)
                .build();

        return execute(request);
    }

    /**
     * Timeouts are in milliseconds, 15000 each unless the Builder changed them.
     */
    private static HttpURLConnection openConnection(HttpRequest request) throws IOException {
        URL url = new URL(request.url);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(request.connectTimeout);
        connection.setReadTimeout(request.readTimeout);
        connection.setRequestMethod(request.method);
        return connection;
    }

    /**
     * The body is encoded with the request's charset, and a header is set to the byte count. For
     * example, a body of three one-byte characters gives 3.
     */
    private static void writeRequestBody(HttpURLConnection connection, HttpRequest request) throws Exception {
        if (request.isPost()) {
            byte[] postData = request.body.getBytes(request.charset);
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{11471, 140, 160, 161, 187, 170, 161, 187,
                    226, 131, 170, 161, 168, 187, 167}), Integer.toString(postData.length));
            writeBytes(connection, postData);
        }
    }

    /**
     * setRequestProperty replaces any earlier value for the same name, so a later pair with a
     * repeated name wins.
     */
    private static void applyHeaders(HttpURLConnection connection, List<Pair<String, String>> headers) throws ProtocolException {
        for (Pair<String, String> header : headers) {
            connection.setRequestProperty(header.first, header.second);
        }
    }

    /**
     * setDoOutput must be true before getOutputStream is called. The finally block closes the
     * stream even if the write fails.
     */
    private static void writeBytes(HttpURLConnection connection, byte[] postData) throws Exception {
        connection.setDoOutput(true);
        DataOutputStream os = new DataOutputStream(connection.getOutputStream());
        try {
            os.write(postData);
            os.flush();
        } finally {
            os.close();
        }
    }

    private static boolean areNonEmpty(String a, String b) {
        return a != null && !a.isEmpty() && b != null && !b.isEmpty();
    }

    public static HttpResponse execute(HttpRequest request) throws Exception {
        String tag = decrypt_string.decrypt(new int[]{52702, 151, 141, 150, 170, 170, 174, 141, 187, 172, 168, 183,
                189, 187});
        String log = decrypt_string.decrypt(new int[]{57597, 187, 156, 148, 145, 152, 153, 221, 141, 146, 142, 137,
                221, 137, 146, 221});
        // Both url and body must be non-null and non-empty, for GET as well as POST.
        if (!areNonEmpty(request.url, request.body)) {
            throw new InvalidParameterException(decrypt_string.decrypt(new int[]{6122, 132, 133, 158, 202, 156, 139,
                    134, 131, 142, 202, 154, 139, 152, 139, 135, 153}));
        }
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = openConnection(request);
            applyHeaders(connection, request.headers);
            writeRequestBody(connection, request);
            // For statuses of 400 and above, HttpURLConnection throws IOException from
            // getInputStream. That is why the status is read again in the IOException handler
            // below.
            inputStream = connection.getInputStream();
            response.statusCode = connection.getResponseCode();
            if (inputStream != null) {
                response.body = StreamUtils.readAllBytes(inputStream);
            }
        } catch (InterruptedIOException | SSLException e) {
            Log.d(tag, new StringBuilder(log).append(request.url).append(decrypt_string.decrypt(new int[]{17219, 99,
                    38, 59, 32, 38, 51, 55, 42, 44, 45, 121, 99})).append(e.getMessage()).toString());
            throw e;
        } catch (IOException ioException) {
            // An empty header map means no response arrived, so the error is wrapped instead of
            // being treated as an HTTP status.
            ErrorReporter2.getInstance().reportCrash(ioException);
            if (connection != null && connection.getHeaderFields().isEmpty()) {
                throw new WrappedException(ioException);
            }
            // The status is assigned inside the condition. A status below 400 rethrows the error,
            // while a 404 falls through and returns a response with statusCode 404 and no body.
            if (connection == null || (response.statusCode = connection.getResponseCode()) < 400) {
                throw ioException;
            }
            // HTTP error statuses are handed back to the caller instead of being thrown
            Log.d(tag, new StringBuilder(log).append(request.url).append(decrypt_string.decrypt(new int[]{21635, 163,
                    208, 247, 226, 247, 246, 240, 192, 236, 231, 230, 185, 163})).append(response.statusCode).toString());
        } finally {
            // Runs after a return as well as after a throw, so the stream is closed and the
            // connection released either way.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * An immutable snapshot of a Builder, except for headers, which is public and not final.
     */
    public static class HttpRequest {
        private static final int DEFAULT_CONNECT_TIMEOUT = 15 * 1000;
        private static final int DEFAULT_READ_TIMEOUT = 15 * 1000;
        private static final String DEFAULT_CHARSET = "UTF-8";

        public final String url;
        public final String method;
        public final String body;
        public ArrayList<Pair<String, String>> headers = null;
        public final int connectTimeout;
        public final int readTimeout;
        public final String charset;


        public boolean isPost() {
            return METHOD_POST.equals(method);
        }

        public HttpRequest(Builder builder) {
            this.url = builder.url;
            this.method = builder.method;
            this.body = builder.body;
            // The headers are copied into a new list, so adding headers to the Builder after build
            // does not change this request.
            this.headers = new ArrayList<>(builder.headers);
            this.connectTimeout = builder.connectTimeout;
            this.readTimeout = builder.readTimeout;
            this.charset = builder.charset;
        }

        public static class Builder {
            public String url;
            /**
             * POST is the default method, so a Builder without setMethod produces a request whose
             * body is written.
             */
            public String method = METHOD_POST;
            public String body;
            public List<Pair<String, String>> headers = new ArrayList<>();
            public int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
            public int readTimeout = DEFAULT_READ_TIMEOUT;
            /**
             * This name is passed to String.getBytes, so an unknown charset makes a POST throw
             * UnsupportedEncodingException.
             */
            public String charset = decrypt_string.decrypt(new int[]{10298, 111, 110, 124, 23, 2});

            public Builder setMethod(String method) {
                this.method = method;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setBody(String body) {
                this.body = body;
                return this;
            }

            public Builder addHeader(Pair<String, String> headerPair) {
                this.headers.add(headerPair);
                return this;
            }

            /**
             * ArrayList.addAll throws on a null list, so get and post need a non-null headers
             * list, even an empty one.
             */
            public Builder addHeaders(List<Pair<String, String>> headers) {
                this.headers.addAll(headers);
                return this;
            }

            public Builder setConnectTimeout(int connectTimeout) {
                this.connectTimeout = connectTimeout;
                return this;
            }

            public Builder setReadTimeout(int readTimeout) {
                this.readTimeout = readTimeout;
                return this;
            }

            public Builder setCharset(String charset) {
                this.charset = charset;
                return this;
            }

            /**
             * No checks are made here. An empty url or body is only rejected later, in execute.
             */
            public HttpRequest build() {
                return new HttpRequest(this);
            }
        }
    }
}
