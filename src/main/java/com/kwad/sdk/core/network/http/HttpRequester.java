/*
 * Provides a small HttpURLConnection client: GET, form or JSON POST, and a streamed download with
 * progress callbacks. doGet goes through request, both doPost overloads build a body string and
 * share requestPost, and those two methods turn any exception into an HttpResponse via fillError
 * instead of throwing. downloadUrlToStream instead lets IOExceptions reach the caller after
 * closing its streams and disconnecting. On every path the connection is wrapped by
 * ConnectionWrapper and passed to ConnectionHelper.prepare before the response is read.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.framework.core.CoreFlags;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpRequester {
    public static HttpResponse doGet(String url, Map<String, String> headers) {
        // readBody is true here, so the whole body is read.
        return request(url, headers, true);
    }

    /**
     * Each value goes through encode while keys are appended as given; a null params map sends no
     * body at all.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String body = null;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String encode = encode(entry.getValue());
                sb.append(entry.getKey());
                sb.append(decrypt_string.decrypt(new int[]{46733, 176}));
                sb.append(encode);
                sb.append(decrypt_string.decrypt(new int[]{27284, 178}));
            }
            // Drop the trailing separator
            body = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        }
        // An empty map gives an empty body, which requestPost then skips writing because it checks
        // TextUtils.isEmpty.
        return requestPost(url, headers, body, false);
    }

    /**
     * A null json sends no body; isJson true selects the other Content-Type value in requestPost.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject json) {
        String body = null;
        if (json != null) {
            body = json.toString();
        }
        return requestPost(url, headers, body, true);
    }

    /**
     * Returns true or throws; the listener gets start, progress and end through
     * AdHttpResponseHelper, but end is skipped when an exception escapes.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, AdHttpResponseListener listener) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        OutputStream bufferedOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            long totalRead = 0;
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            // Start is reported before any request property is set, so before the connection is
            // made.
            AdHttpResponseHelper.notifyResponseStart(listener);
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{64103, 38, 4, 4, 2, 23, 19, 74, 43, 6, 9, 0, 18, 6, 0, 2}), decrypt_string.decrypt(new int[]{58451, 41, 59, 126, 16, 29}));
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(120000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{36008, 235, 199, 198, 198, 205, 203, 220, 193, 199, 198}), decrypt_string.decrypt(new int[]{41947, 176, 190, 190, 171, 246, 186, 183, 178, 173, 190}));
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{17294, 205, 230, 239, 252, 253, 235, 250}), decrypt_string.decrypt(new int[]{11766, 163, 162, 176, 219, 206}));
            ConnectionHelper.prepare(httpURLConnection);
            // Returns -1 when the length header is absent or unparsable, and that -1 is what
            // progress callbacks receive as the total.
            long totalLength = getTotalLength(httpURLConnection);
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] buffer = new byte[1024];
            int read;
            // A positive limit only reads and reports progress until the limit is passed;
            // a negative one copies the whole body into the output stream.
            if (limit > 0) {
                // The limit check comes after counting, so reading goes past it: with limit 1500
                // the first read of 1024 continues, the second brings totalRead to 2048 and stops;
                // outputStream is never used in this branch.
                do {
                    read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    totalRead += (long) read;
                    AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, totalLength);
                } while (totalRead <= limit);
            } else if (limit < 0) {
                // With a null outputStream the body is still drained and counted.
                if (outputStream != null) {
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    read = bufferedInputStream.read(buffer);
                    if (read != -1) {
                        if (bufferedOutputStream != null) {
                            bufferedOutputStream.write(buffer, 0, read);
                        }
                        totalRead += (long) read;
                        // A true result from the listener ends the copy early; bytes already
                        // written stay and the method still returns true.
                        if (AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, totalLength)) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Flushed here so buffered bytes reach the caller's stream before the finally
                // block closes the wrapper.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                }
            }
            // With limit 0 neither branch runs, so the body is never read and only start and end
            // are reported.
            AdHttpResponseHelper.notifyResponseEnd(listener);
            return true;
        } finally {
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(bufferedInputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Status is recorded before the body is read, so if reading fails, for example getInputStream
     * throwing on a 404, responseCode stays 404 while fillError replaces code.
     */
    public static HttpResponse request(String url, Map<String, String> headers, boolean readBody) {
        HttpResponse httpResponse = new HttpResponse();
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            // Caller headers go in before the fixed property below, and setRequestProperty
            // replaces values, so that fixed property wins over a same-named map entry.
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{50285, 44, 14, 14, 8, 29, 25}), decrypt_string.decrypt(new int[]{54869, 52, 37, 37, 57, 60, 54, 52, 33, 60, 58, 59, 122, 63, 38, 58, 59}));
            ConnectionHelper.prepare(httpURLConnection);
            httpResponse.responseCode = httpURLConnection.getResponseCode();
            httpResponse.code = httpResponse.responseCode;
            ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();
            // With readBody false the body ends up as an empty string, not null.
            if (readBody) {
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    bodyBytes.write(buffer, 0, read);
                }
            }
            // Decoded with the platform default charset.
            httpResponse.body = new String(bodyBytes.toByteArray());
        } catch (Exception e) {
            fillError(httpResponse, e);
        } finally {
            IoUtils.disconnectQuietly(httpURLConnection);
            IoUtils.closeQuietly(inputStream);
        }
        return httpResponse;
    }

    /**
     * Header names are lowercased before comparison, so matching ignores case; the null key of the
     * status line is skipped.
     */
    private static long getTotalLength(HttpURLConnection httpURLConnection) {
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            if (key != null) {
                key = key.toLowerCase();
                if (decrypt_string.decrypt(new int[]{6071, 212, 216, 217, 195, 210, 217, 195, 154, 219, 210, 217, 208, 195, 223}).equals(key)) {
                    try {
                        // Only the first value is used; a parse failure is swallowed and the scan
                        // goes on, ending at -1 if no other entry matches.
                        return Long.parseLong(entry.getValue().get(0));
                    } catch (Throwable th) {
                    }
                } else {
                    continue;
                }
            }
        }
        return -1;
    }

    /**
     * A null or empty value, or an unsupported encoding name, yields the same fixed fallback
     * string instead of an encoded value.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return decrypt_string.decrypt(new int[]{19391});
        }
        try {
            return URLEncoder.encode(value, decrypt_string.decrypt(new int[]{51994, 79, 78, 92, 55, 34}));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return decrypt_string.decrypt(new int[]{19391});
        }
    }

    /**
     * A null map or null connection makes this a no-op.
     */
    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> headers) {
        if (headers != null && httpURLConnection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Unlike request, caller headers are applied after the Content-Type, so a map entry with that
     * name replaces it.
     */
    private static HttpResponse requestPost(String url, Map<String, String> headers, String body, boolean isJson) {
        OutputStream outputStream = null;
        HttpResponse httpResponse = new HttpResponse();
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            if (isJson) {
                httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{55383, 20, 56, 57, 35, 50, 57, 35, 122, 3, 46, 39, 50}), decrypt_string.decrypt(new int[]{9581, 12, 29, 29, 1, 4, 14, 12, 25, 4, 2, 3, 66, 7, 30, 2, 3}));
            } else {
                httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{55383, 20, 56, 57, 35, 50, 57, 35, 122, 3, 46, 39, 50}), decrypt_string.decrypt(new int[]{29951, 158, 143, 143, 147, 150, 156, 158, 139, 150, 144, 145, 208, 135, 210, 136, 136, 136, 210, 153, 144, 141, 146, 210, 138, 141, 147, 154, 145, 156, 144, 155, 154, 155}));
            }
            ConnectionHelper.prepare(httpURLConnection);
            applyHeaders(httpURLConnection, headers);
            // Connect and read timeouts of 5 seconds each, against 10 and 120 seconds in
            // downloadUrlToStream.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setUseCaches(false);
            // Connects explicitly before the body is written.
            httpURLConnection.connect();
            if (!TextUtils.isEmpty(body)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            httpResponse.code = httpURLConnection.getResponseCode();
            httpResponse.responseCode = httpResponse.code;
            // Only 200 reads a body; a 204 or 201 leaves body null with no error set.
            if (httpResponse.code == 200) {
                httpResponse.body = readStream(httpURLConnection.getInputStream());
            }
        } catch (Exception e) {
            fillError(httpResponse, e);
        } finally {
            IoUtils.disconnectQuietly(httpURLConnection);
            IoUtils.closeQuietly(outputStream);
        }
        return httpResponse;
    }

    /**
     * A code of 0, meaning no status was read, becomes -1 before being copied to responseCode, so
     * responseCode keeps any real status already read while code is then overwritten with an
     * ErrorCodes value.
     */
    private static void fillError(@NonNull HttpResponse httpResponse, Exception exception) {
        if (httpResponse.code == 0) {
            httpResponse.code = -1;
        }
        httpResponse.responseCode = httpResponse.code;
        httpResponse.exception = exception;
        // A timeout gives only the fixed timeout message; any other exception appends a separator
        // and the full stack trace to the network-error message.
        if (exception instanceof SocketTimeoutException) {
            httpResponse.code = ErrorCodes.TIMEOUT.errorCode;
            httpResponse.body = ErrorCodes.TIMEOUT.msg;
        } else {
            httpResponse.code = ErrorCodes.NETWORK_ERROR.errorCode;
            httpResponse.body = ErrorCodes.NETWORK_ERROR.msg + decrypt_string.decrypt(new int[]{26236, 83}) + ExceptionUtils.getStackTrace(exception);
        }
        if (CoreFlags.DEBUG) {
            Logger2.printStackTraceOnly(exception);
        }
    }

    /**
     * Returns null when reading throws an IOException; the stream is closed in both cases.
     */
    private static String readStream(InputStream inputStream) {
        try {
            String result = StreamUtils.readString(inputStream);
            return result;
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return null;
    }
}
