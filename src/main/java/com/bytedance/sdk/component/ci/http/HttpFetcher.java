/*
 * Performs a plain HTTP GET for an HttpRequest and returns its body as bytes in an HttpResponse,
 * with status code, message and, if requested, the response headers. On success the status is set
 * to 200. A malformed URL or an I/O error is logged, and a response with status 0, a null body and
 * the exception message is returned instead.
 */
package com.bytedance.sdk.component.ci.http;

import android.util.Log;

import com.bytedance.sdk.component.ci.HttpCaller;
import com.bytedance.sdk.component.ci.http.HttpRequest;
import com.bytedance.sdk.component.net.core.utils.IoUtils;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpFetcher implements HttpCaller<HttpResponse> {
    /**
     * Flattens the header map to one value per name, keeping only the first value of a repeated
     * header.
     */
    private Map<String, String> getResponseHeaders(HttpURLConnection connection) {
        Map<String, String> headers = new HashMap<>();
        Map<String, List<String>> responseCaseHeaders = connection.getHeaderFields();
        for (String key : responseCaseHeaders.keySet()) {
            List<String> values = responseCaseHeaders.get(key);
            // 通常情况下，每个头部只有一个值，如果有多个值，取第一个即可
            if (values != null && values.size() > 0) {
                headers.put(key, values.get(0));
            }
        }
        return headers;
    }



    /**
     * Returns a response even on failure, so callers must check the status code or body instead of
     * catching exceptions.
     */
    @Override
    public HttpResponse<byte[]> call(HttpRequest request) {
        String TAG = decrypt_string.decrypt(new int[]{44916, 61, 26, 0, 17, 6, 26, 21, 24, 60, 0, 0, 4, 55, 24, 29, 17, 26, 0});
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        byte[] body = null;
        String message = null;
        int statusCode = 0;
        Map<String, String> headers = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // Connect and read timeouts of 5000 ms each bound how long a stalled server can block
            // this call.
            URL url = new URL(request.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000); // 设置连接超时时间
            connection.setReadTimeout(5000); // 设置读取超时时间
            connection.connect();

            // HttpURLConnection throws IOException here for error statuses such as 404, so those
            // end in the IOException branch with status 0.
            inputStream = connection.getInputStream();
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            body = outputStream.toByteArray();
            // Reaching this line means the whole body was read, so 200 is reported without reading
            // the server's actual status code.
            statusCode = 200;
            // Headers are collected only when asked for, so callers who skip them get a null
            // header map.
            if (request.shouldFetchHeaders()) {
                // 获取响应头部信息
                headers = getResponseHeaders(connection);
            }
            message = decrypt_string.decrypt(new int[]{62286, 61, 59, 45, 45, 43, 61, 61});
        } catch (MalformedURLException e) {
            Log.w(TAG, decrypt_string.decrypt(new int[]{45069, 64, 108, 97, 107, 98, 127, 96, 104, 105, 88, 95, 65, 72, 117, 110, 104, 125, 121, 100, 98, 99, 55}) + e.getMessage());
            message = e.getMessage();
        } catch (IOException e) {
			Log.w(TAG, decrypt_string.decrypt(new int[]{64350, 23, 17, 27, 38, 61, 59, 46, 42, 55, 49, 48, 100}) + e.getMessage());
            message = e.getMessage();
        } finally {
            // Closes both streams on every path; the connection itself is not disconnected here.
            IoUtils.close(inputStream);
            IoUtils.close(outputStream);
        }
        return new HttpResponse<>(statusCode, body, message, headers);
    }
}
