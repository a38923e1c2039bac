/*
 * Sends signed requests and keeps a server clock estimate. sendWithPayload and sendToFile follow
 * the same steps: build the signed query into a header, pick the URL path from the request type,
 * add page, timestamp and flow-limit params, attach ConfigHttpListener, and return the response
 * from send(). handleResponse parses a JSON body, stores the biz code, marks responses with an
 * unexpected code as failed, copies one field into extra, and resynchronizes the clock offset.
 * getServerTime uses the local wall clock until an offset has been set.
 */
package com.efs.sdk.base.core.net;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.http.HttpRequestBuilder;
import com.efs.sdk.base.core.util.http.HttpTask;
import com.efs.sdk.base.http.HttpResponse;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public final class RequestSender {
    /**
     * -1 means no server time has been seen yet. The offset is relative to elapsedRealtime, which
     * counts from boot and does not change when the wall clock is changed. volatile makes a value
     * written in handleResponse visible to other threads.
     */
    private static volatile long serverTimeOffset = -1L;
    /**
     * Controls only the info log written before each send.
     */
    public boolean logEnabled = true;

    public static RequestSender getInstance() {
        return SenderHolder.getInstance();
    }

    public static final class SenderHolder {
        private static final RequestSender INSTANCE = new RequestSender();

        public static RequestSender getInstance() {
            return INSTANCE;
        }
    }

    private RequestSender() {
    }

    @NonNull
    public final HttpResponse sendWithPayload(@NonNull String url, @NonNull RequestParams requestParams, @NonNull byte[] body, boolean limitByFlow) {
        String signedQuery = requestParams.buildSignedQuery();
        String fullUrl = buildUrl(url, requestParams);
        if (this.logEnabled) {
            Log.i(decrypt_string.decrypt(new int[]{25373, 120, 123, 110, 51, 109, 101, 51, 124, 109, 116}), decrypt_string.decrypt(new int[]{35241, 220, 217, 197, 198, 200, 205, 137, 203, 220, 207, 207, 204, 219, 137, 207, 192, 197, 204, 133, 137, 220, 219, 197, 137, 192, 218, 137}).concat(String.valueOf(fullUrl)));
        }
        // Capacity 1, for the single header that carries the signed query.
        HashMap headers = new HashMap(1);
        headers.put(decrypt_string.decrypt(new int[]{9082, 13, 10, 17, 87, 18, 31, 27, 30, 31, 8}), signedQuery);
        HttpRequestBuilder builder = new HttpRequestBuilder(fullUrl).headers(headers);
        HttpTask task = builder.task;
        task.body = body;
        task.hasBody = true;
        return builder.param(decrypt_string.decrypt(new int[]{54122, 30, 19, 26, 15}), requestParams.pageUrl).param(decrypt_string.decrypt(new int[]{35098, 105, 115, 96, 127}), "" + requestParams.timestamp).param(decrypt_string.decrypt(new int[]{64063, 89, 83, 80, 72, 96, 83, 86, 82, 86, 75}), Boolean.toString(limitByFlow)).listener(ConfigHttpListener.getInstance()).build().send();
    }

    private static String buildUrl(@NonNull String url, @NonNull RequestParams requestParams) {
        String path;
        // Types 1, 2 and 3 each pick their own path. Any other value, 0 included, falls through to
        // the default path. The path is appended to url with no separator added.
        byte type = requestParams.type;
        if (type != 1) {
            path = type != 2 ? type != 3 ? decrypt_string.decrypt(new int[]{43924, 187, 245, 228, 253, 187, 226, 165, 187, 230, 245, 227, 187, 225, 228, 248, 251, 245, 240}) : decrypt_string.decrypt(new int[]{32591, 96, 46, 63, 38, 96, 57, 126, 96, 34, 38, 55, 96, 58, 63, 35, 32, 46, 43}) : decrypt_string.decrypt(new int[]{10362, 85, 10, 31, 8, 28, 37, 15, 10, 22, 21, 27, 30});
        } else {
            path = decrypt_string.decrypt(new int[]{64649, 166, 232, 249, 228, 214, 229, 230, 238, 250});
        }
        return url + path;
    }

    @NonNull
    public final HttpResponse sendToFile(String url, RequestParams requestParams, File file, boolean limitByFlow) {
        String signedQuery = requestParams.buildSignedQuery();
        String fullUrl = buildUrl(url, requestParams);
        if (this.logEnabled) {
            Log.i(decrypt_string.decrypt(new int[]{34729, 204, 207, 218, 135, 217, 209, 135, 200, 217, 192}), decrypt_string.decrypt(new int[]{77, 24, 61, 33, 34, 44, 41, 109, 43, 36, 33, 40, 97, 109, 56, 63, 33, 109, 36, 62, 109}).concat(String.valueOf(fullUrl)));
        }
        HashMap headers = new HashMap(1);
        headers.put(decrypt_string.decrypt(new int[]{36203, 28, 27, 0, 70, 3, 14, 10, 15, 14, 25}), signedQuery);
        HttpRequestBuilder builder = new HttpRequestBuilder(fullUrl).headers(headers);
        builder.task.file = file;
        return builder.param(decrypt_string.decrypt(new int[]{23114, 62, 51, 58, 47}), requestParams.pageUrl).param(decrypt_string.decrypt(new int[]{22924, 255, 229, 246, 233}), "" + requestParams.timestamp).param(decrypt_string.decrypt(new int[]{31523, 69, 79, 76, 84, 124, 79, 74, 78, 74, 87}), Boolean.toString(limitByFlow)).listener(ConfigHttpListener.getInstance()).build().send();
    }

    /**
     * Only a successful response with non-empty data is parsed. If the biz code is absent,
     * optString falls back to a fixed default. Any code other than the expected one turns succ to
     * false even though the HTTP call succeeded.
     */
    public static void handleResponse(@Nullable HttpResponse httpResponse) {
        Throwable th;
        String timeKey = decrypt_string.decrypt(new int[]{16390, 101, 112, 99, 116});
        if (httpResponse != null && httpResponse.succ && !TextUtils.isEmpty(httpResponse.data)) {
            try {
                JSONObject json = new JSONObject(httpResponse.data);
                String bizCode = json.optString(decrypt_string.decrypt(new int[]{135, 228, 232, 227, 226}), decrypt_string.decrypt(new int[]{8838, 171, 183}));
                httpResponse.setBizCode(bizCode);
                if (!decrypt_string.decrypt(new int[]{27644, 204}).equals(bizCode)) {
                    httpResponse.succ = false;
                }
                if (json.has(timeKey)) {
                    httpResponse.extra.put(timeKey, json.getString(timeKey));
                }
                // The server time arrives in seconds. If it is missing, getLong throws and the
                // catch logs it, but the biz code and succ changes made above remain.
                long serverTime = json.getLong(decrypt_string.decrypt(new int[]{49474, 49, 54, 47})) * 1000;
                // Resynchronize with the server clock when the local time drifts too far
                if (Math.abs(serverTime - getServerTime()) > 1500000L) {
                    serverTimeOffset = serverTime - SystemClock.elapsedRealtime();
                }
            } catch (Throwable e) {
                th = e;
                Log.e(decrypt_string.decrypt(new int[]{19805, 56, 59, 46, 115, 45, 37, 115, 60, 45, 52}), decrypt_string.decrypt(new int[]{41067, 8, 3, 14, 8, 0, 59, 19, 57, 14, 31, 30, 25, 5, 75, 14, 25, 25, 4, 25}), th);
            }
        }
    }

    /**
     * Example: an offset set when elapsedRealtime was 5,000 and the server time was 10,000,000 is
     * 9,995,000. Sixty seconds later, elapsedRealtime is 65,000 and this returns 10,060,000.
     */
    public static long getServerTime() {
        if (serverTimeOffset == -1) {
            return System.currentTimeMillis();
        }
        return SystemClock.elapsedRealtime() + serverTimeOffset;
    }
}
