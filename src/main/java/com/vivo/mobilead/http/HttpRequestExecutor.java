/*
 * Runs one HTTP exchange for a BaseRequest and turns every outcome into either a parsed result or
 * a RequestException. execute first rejects the call if the network is unavailable, or if the
 * request is cancelled but not finished. For type 2 it sends the params as a form-encoded POST
 * body, and for type 1 it sends a GET. HTTPS connections get their SSL setup in openConnection2. A
 * 200 response is handed, with the first value of each header, to request.parse; a non-null result
 * is passed to deliver. executeWithRetry repeats execute, and the finally block closes every
 * stream and the connection after each attempt.
 */
package com.vivo.mobilead.http;

import android.content.Context;
import android.net.Uri;

import com.common.decrypt_string;
import com.vivo.mobilead.manager.SdkContextManager;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.NetUtils;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequestExecutor extends BaseTask {

    /**
     * Set once in the constructor; it supplies the URL, type, params and parse/deliver callbacks,
     * and its getRequestMethod value is used as the charset name when encoding the POST body.
     */
    private BaseRequest request;

    public HttpRequestExecutor(BaseRequest request) {
        this.request = request;
    }

    /**
     * Returns the first successful result of up to retryNum calls to execute; a RequestException
     * from an attempt is logged and the next attempt starts, while any other exception escapes at
     * once. With retryNum 3 the attempts are numbered 0, 1 and 2; with 0 or less the loop never
     * runs and the method throws straight away.
     */
    public Object executeWithRetry(int retryNum) throws RequestException {
        for (int i = 0; i < retryNum; i++) {
            String attempt = decrypt_string.decrypt(new int[]{39891, 183, 188, 243, 161, 182, 162, 166, 182, 160, 167, 243, 167, 161, 170, 233}) + i;
            String TAG = decrypt_string.decrypt(new int[]{15072, 161, 132, 168, 148, 148, 144, 165, 152, 133, 131, 149, 148, 143, 146});
            LogUtils.debug(TAG, attempt);
            try {
                return execute();
            } catch (RequestException ex) {
                LogUtils.error(TAG, decrypt_string.decrypt(new int[]{27031, 229, 242, 230, 226, 242, 228, 227, 183, 241, 246, 254, 251, 242, 243, 182}));
            }
        }
        // The causes of the failed attempts are dropped, so callers of executeWithRetry only ever
        // see code 40216 after exhaustion.
        throw new RequestException(40216, decrypt_string.decrypt(new int[]{47721, 116024, 115893, 124267, 123985, 83301, 122761, 120508, 78238, 120363, 123926, 126499, 83301, 78238, 119465, 122252, 116024, 115893, 116959, 125916}));
    }


    @Override
    public Object execute() throws RequestException {
        String TAG = decrypt_string.decrypt(new int[]{47045, 161, 170, 151, 160, 180, 176, 160, 182, 177, 229, 160, 183, 183, 170, 183});
        String innerTAG = decrypt_string.decrypt(new int[]{59919, 107, 96, 93, 106, 126, 122, 106, 124, 123, 47, 105, 102, 97, 110, 99, 99, 118, 47, 70, 64, 74, 119, 108, 106, 127, 123, 102, 96, 97, 47, 106, 125, 125, 96, 125, 47});
        Context context = SdkContextManager.getInstance().getContext();
        String requestErrorTips = decrypt_string.decrypt(new int[]{46318, 117695, 117298, 125932, 125654, 84962, 119054, 120891, 81689, 121004, 125585, 123044, 84962, 81689, 121902, 119563, 117695, 117298, 116312, 124251});
        // A null context skips the availability check entirely and the request proceeds.
        if (context != null && NetUtils.isNetworkUnavailable(SdkContextManager.getInstance().getContext())) {
            throw new RequestException(40216, requestErrorTips);
        }
        // getUrl must be called before the cancel check: JsonRequest builds its URL here and calls
        // setFinished, which decides whether the check below passes.
        String url = request.getUrl();
        // Code 402127 is the only failure with its own code; a cancelled request that getUrl
        // marked finished is allowed through.
        if (request.isCancelled() && !request.isFinished()) {
            throw new RequestException(402127, decrypt_string.decrypt(new int[]{59066, 111992, 99274, 111642, 114044, 113080, 112770}));
        }

        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        InputStream inputStream = null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(decrypt_string.decrypt(new int[]{11720, 187, 188, 169, 186, 188, 232, 189, 186, 164, 242})).append(url).append(decrypt_string.decrypt(new int[]{49816, 184, 234, 253, 233, 237, 253, 235, 236}));
        String logTag = decrypt_string.decrypt(new int[]{16704, 1, 36, 8, 52, 52, 48, 5, 56, 37, 35, 53, 52, 47, 50});
        LogUtils.debug(logTag, logBuilder.toString());
        int requestType = request.getRequestType();
        Uri.Builder uriBuilder = new Uri.Builder();
        // Only type 2 fills the builder, so for other types the query stays empty and unused.
        if (requestType == 2) {
            Map<String, String> params = request.getParams();
            if (params == null) {
                params = new HashMap<>();
            }

            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String queryStr = uriBuilder.build().getEncodedQuery();
        try {
            LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{61943, 130, 133, 155, 205, 215}) + url);
            connection = openConnection2(url);
            // Both connect and read are capped at 10 seconds (10 * 1000 ms).
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            if (requestType == 2) {
                connection.setDoOutput(true);
                // Fixed-length streaming needs the body length before any byte is written, and
                // lets the connection send the body without buffering it.
                connection.setFixedLengthStreamingMode(queryStr.getBytes().length);
                connection.setRequestMethod("POST");
                outputStream = connection.getOutputStream();
                bufferedOutputStream = new BufferedOutputStream(outputStream);
                bufferedOutputStream.write(queryStr.getBytes(request.getRequestMethod()));
                bufferedOutputStream.flush();
                // The streams are closed and set to null here so that the finally block does not
                // close them a second time.
                bufferedOutputStream.close();
                bufferedOutputStream = null;
                outputStream.close();
                outputStream = null;
            } else if (requestType == 1) {
                connection.setRequestMethod("GET");
            }
            // Asking for header fields makes the connection send the request and read the response
            // head; only the first value of each header is kept for parse.
            Map<String, String> headers = HttpUtils.firstValues(connection.getHeaderFields());
            StringBuilder builder = new StringBuilder();
            String msg1 = decrypt_string.decrypt(new int[]{51934, 138, 182, 187, 254, 172, 187, 173, 174, 177, 176, 173, 187, 157, 177, 186, 187, 228});
            LogUtils.debug(logTag, builder.append(msg1).append(connection.getResponseCode()).toString());
            // Only status 200 is parsed. The result is returned even when null, but deliver is
            // only called for non-null results.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                Object result = request.parse(new RawResponse(inputStream, headers));
                if (result != null) {
                    request.deliver(result);
                }
                return result;
            } else {
                StringBuilder builder1 = new StringBuilder();
                String msg = decrypt_string.decrypt(new int[]{38446, 77, 65, 64, 90, 75, 64, 90, 14, 71, 93, 14, 75, 67, 94, 90, 87, 17, 14});
                LogUtils.debug(logTag, builder1.append(msg).append(false).toString());
            }
        } catch (EOFException e) {
            // The three catch clauses treat end-of-stream, other I/O and any other exception
            // alike: log, then rethrow as 40216.
            LogUtils.errorWithCause(logTag, TAG, e);
            throw new RequestException(40216, requestErrorTips);
        } catch (IOException e) {
            LogUtils.errorWithCause(logTag, TAG, e);
            throw new RequestException(40216, requestErrorTips);
        } catch (Exception e) {
            LogUtils.errorWithCause(logTag, TAG, e);
            throw new RequestException(40216, requestErrorTips);
        } finally {
            // 请求完响应数据流，调用close
            try {
                // Each close has its own try so that a failing close neither skips the remaining
                // ones nor replaces the exception already in flight.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (Exception e) {
                LogUtils.error(logTag, innerTAG + e);
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                LogUtils.error(logTag, innerTAG + e);
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                LogUtils.error(logTag, innerTAG + e);
            }
            // Disconnect comes last, after all streams that belong to the connection are closed.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Responses other than 200 are not parsed and count as a failed request.
        throw new RequestException(40216, requestErrorTips);
    }

    /**
     * Opens the connection; HTTPS connections get the SSL setup from HttpUtils.
     */
    private HttpURLConnection openConnection2(String url) throws IOException {
        URL mURL = new URL(url);
        // A malformed URL throws MalformedURLException, an IOException, which execute reports as
        // 40216.
        HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
        if (conn instanceof HttpsURLConnection) {
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            HttpUtils.setupSslFactory(httpsConn);
        }
        return conn;
    }
}
