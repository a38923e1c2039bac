/*
 * Handles ad reporting and records how each report request ended. The static entry points forward
 * their arguments to the gdtadv bridge under fixed indexes. The nested ReportListener is the HTTP
 * callback for one report request. When that request completes, it measures elapsed time since its
 * stored start, sends a result record through ReportSender, and notifies an optional Callback. On
 * success it also requests the ad's callback URL. Two compiled patterns and a set of keys are
 * class-level state created when the class loads.
 */
package com.qq.e.comm.plugin.report;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.request2.HttpCallback;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import yaq.gdtadv;

// Static method bodies are dispatched by index through the gdtadv bridge.
public class ReportHelper {

    /**
     * Compiled once at class load. If decryption or compilation throws, class initialisation fails
     * and every later use of ReportHelper fails too.
     */
    @Deprecated
    private static final Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{27717, 27, 45, 49, 49, 53, 25, 127, 106, 106, 51, 25, 107, 34, 33, 49, 25, 107, 52, 52, 25, 107, 38, 42, 40, 106, 34, 33, 49, 26, 54, 49, 36, 49, 54, 25, 107, 35, 38, 34, 25, 122, 51, 44, 32, 50, 44, 33, 120, 109, 30, 27, 99, 24, 111, 108, 107, 111}));

    private static final Pattern altPattern = Pattern.compile(decrypt_string.decrypt(new int[]{45002, 228, 224, 145, 245, 236, 151, 188, 163, 175, 189, 163, 174, 247, 226, 145, 148, 236, 151, 224, 227, 228, 224}));
    /**
     * Class-wide, so a key added once is visible to every later call, and an added duplicate
     * collapses into the existing entry.
     */
    private static final Set<String> loadedKeys = new HashSet<>();

    private static String getConfigString() {
        return (String) gdtadv.getobjresult(544, 1);
    }

    private static String lookupString(String str) {
        return (String) gdtadv.getobjresult(545, 1, str);
    }

    /**
     * Takes the position and size as four ints, plus the two type codes, ahead of the ad and
     * callback.
     */
    public static void report(int type, int subType, int x, int y, int width, int height, AdInfo3 adInfo3, Callback callback) {
        gdtadv.getVresult(546, 1, type, subType, x, y, width, height, adInfo3, callback);
    }

    private static void reportEvent(AdInfo3 adInfo3, ReportInfo reportInfo) {
        gdtadv.getVresult(547, 1, adInfo3, reportInfo);
    }

    private static void reportResponse(RequestParams requestParams, AdInfo3 adInfo3) {
        gdtadv.getVresult(548, 1, requestParams, adInfo3);
    }

    /**
     * The public form puts ad before key. submitWithKey takes key before ad and adds an extra
     * string, so arguments must not be passed across in the same order.
     */
    public static void submit(String url, AdInfo3 ad, String key, int type, Callback callback) {
        gdtadv.getVresult(549, 1, url, ad, key, type, callback);
    }

    private static void submitWithKey(String url, String key, AdInfo3 ad, String extra, int type, Callback callback) {
        gdtadv.getVresult(550, 1, url, key, ad, extra, type, callback);
    }

    @Deprecated
    private static void submitBatch(String url, List<String> urls, AdInfo3 ad, Callback callback) {
        gdtadv.getVresult(551, 1, url, urls, ad, callback);
    }

    private static boolean isReportable(AdInfo3 ad) {
        return gdtadv.getZresult(552, 1, ad);
    }

    /**
     * onFailure gets the HTTP status with a null exception for an unsuccessful status, or 0 with
     * the exception when the request threw. onSuccess carries no data.
     */
    public interface Callback {
        void onFailure(int code, Exception exception);

        void onSuccess();
    }

    /**
     * One instance per request, because it captures the start time, the URL list and the target
     * URL that every result record reuses.
     */
    public static class ReportListener implements HttpCallback {

        private final List<String> urls;
        private final String reportUrl;
        private final AdInfo3 request;
        private final AdCallback reporter;
        private final long startTime;
        private final Callback callback;


        /**
         * reportUrl is read from the request once, here, so later reassignment of
         * request.reportUrl does not change this listener. A null request throws
         * NullPointerException. The AdCallback is built from the request's position id, ad item
         * and the current settings.
         */
        public ReportListener(List<String> urls, AdInfo3 request, long start, Callback callback) {
            this.urls = urls;
            this.reportUrl = request.reportUrl;
            this.request = request;
            this.reporter = new AdCallback(request.getPosId(), request.getAdItem(), ServiceLocator.getInstance().getSettings());
            this.startTime = start;
            this.callback = callback;
        }

        /**
         * Each record puts 0 under the first key, then adds cost time, status code, result text,
         * and 1 or 0 for whether WebContainerBuilder is enabled. It then hands the map to
         * ReportSender with a null last argument.
         */
        private void buildReport(List<String> urls, String url, String result, AdCallback adCallback, int costTime, int statusCode) {
            Map<String, Object> map = new HashMap<>();
            map.put(decrypt_string.decrypt(new int[]{60727, 68, 71, 86, 90}), 0);
            map.put(decrypt_string.decrypt(new int[]{32548, 80, 77, 73, 65, 71, 75, 87, 80}), costTime);
            map.put(decrypt_string.decrypt(new int[]{16152, 112, 108, 108, 104, 107, 108, 121, 108, 109, 107}), statusCode);
            map.put(decrypt_string.decrypt(new int[]{25937, 60, 34, 54}), result);
            map.put(decrypt_string.decrypt(new int[]{3463, 243, 229, 244}), WebContainerBuilder.isEnabled() ? 1 : 0);
            ReportSender.send(urls, url, adCallback, map, null);
        }

        @Override
        public void onResponse(RequestParams params, QuicResponse response) {
            // A null response becomes status 0 and takes the failure branch.
            int statusCode = response == null ? 0 : response.getStatusCode();
            // Both 200 and 204 count as success here, unlike LoadListener, which accepts only 200.
            if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
                // Elapsed milliseconds are cast to int. For example, a start 1500 ms earlier gives
                // 1500. Only a gap beyond roughly 24.8 days would overflow.
                buildReport(urls, reportUrl, decrypt_string.decrypt(new int[]{18459}), reporter, (int) (System.currentTimeMillis() - startTime), statusCode);
                if (callback != null) {
                    callback.onSuccess();
                }
                // The callback URL is requested only on success, after the optional Callback, and
                // only when it is neither null nor empty.
                if (!TextUtils.isEmpty(request.getCallbackUrl())) {
                    HttpRequestUtil.requestUrl(request.getCallbackUrl());
                }
            } else {
                buildReport(urls, reportUrl, decrypt_string.decrypt(new int[]{34649, 17, 45, 45, 41, 10, 45, 56, 45, 44, 42, 121, 60, 43, 43, 54, 43}), reporter, (int) (System.currentTimeMillis() - startTime), statusCode);
                if (callback != null) {
                    // The unsuccessful status is passed with a null exception. For a null response
                    // that status is 0.
                    callback.onFailure(statusCode, null);
                }
            }
        }

        @Override
        public void onException(RequestParams params, Exception exception) {
            // The record uses status -1 to mark a thrown request, while the Callback receives 0.
            // The result text is the exception's message, which may be null.
            buildReport(urls, reportUrl, exception.getMessage(), reporter, (int) (System.currentTimeMillis() - startTime), -1);
            if (callback != null) {
                callback.onFailure(0, exception);
            }
        }
    }

}
