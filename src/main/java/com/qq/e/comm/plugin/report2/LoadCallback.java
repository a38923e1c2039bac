/*
 * Handles the HTTP reply to a config load for one reporter and remembers when that load started. A
 * 200 reply with a non-empty JSON body feeds several values into the reporter through its static
 * helpers: one lookup value from a nested object, a cached value, an enabled decision and a
 * readiness fallback. Any other status, an empty body, or an exception on that path applies a
 * fixed default through getConfigValue instead. Both the response path and the failure path
 * schedule a report only if they finish less than 2000 ms after the start time.
 */
package com.qq.e.comm.plugin.report2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.HttpCallback;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONObject;

public class LoadCallback implements HttpCallback {

    private final EventReporter reporter;
    /**
     * Both callbacks subtract this from SystemClock.elapsedRealtime, so it must come from that
     * same clock for the two-second window to mean elapsed milliseconds.
     */
    private final long startTime;

    public LoadCallback(EventReporter reporter, long j) {
        this.reporter = reporter;
        this.startTime = j;
    }

    @Override
    public void onResponse(RequestParams request, QuicResponse response) {
        int status = response.getStatusCode();
        // Decoded once per response and reused on every fallback path below, so the same default
        // is applied whether the status, the body or an exception caused the fallback.
        String defaultValue = new String(decrypt_string.decrypt(new int[] { 4197,13,17,17,21,22,95,74,74,22,2,75,28,9,13,2,9,10,7,4,9,75,6,10,8, }));
        boolean loaded = false;

        try {
            if (status == 200) {
                String responseBody = response.readString();
                if (!TextUtils.isEmpty(responseBody)) {
                    JSONObject json = new JSONObject(responseBody);
                    // optJSONObject returns null when the key is missing or is not an object. The
                    // next call then throws, and the catch below applies the default.
                    JSONObject data = json.optJSONObject(new String(decrypt_string.decrypt(new int[] { 34779,191,186,175,186, })));

                    String reportUrl = data.optString(new String(decrypt_string.decrypt(new int[] { 26618,158,149,151,155,147,148, })));
                    // If the lookup made with the reply's value comes back null or empty, a second
                    // lookup is made with the default value.
                    if (TextUtils.isEmpty(EventReporter.getConfigValue(reporter, reportUrl))) {
                        EventReporter.getConfigValue(reporter, defaultValue);
                    }

                    EventReporter.getCachedValue(reporter, data.optString(new String(decrypt_string.decrypt(new int[] { 33402,8,31,29,19,21,20, }))));
                    int enabled = json.optInt(new String(decrypt_string.decrypt(new int[] { 5468,63,51,56,57, })), 0);
                    // Any value other than 110 counts as enabled, including the 0 that optInt
                    // returns when the key is absent. For example, 1 gives true and 110 gives
                    // false.
                    EventReporter.updateEnabled(reporter, enabled != 110);
                    if (!EventReporter.isReady(reporter)) {
                        EventReporter.getConfigValue(reporter, new String(decrypt_string.decrypt(new int[] { 58405,77,81,81,85,86,31,10,10,93,93,11,93,93,11,93,93,11,93,93, })));
                    }

                    Logger2.logFormatted(new String(decrypt_string.decrypt(new int[] { 37502,57,58,42,61,17,16,24,23,25, })), 
                              new String(decrypt_string.decrypt(new int[] { 57348,99,97,112,75,114,97,118,119,97,101,64,107,105,101,109,106,66,118,107,105,87,97,118,114,97,118,62,36,105,75,114,97,118,119,97,101,71,107,106,98,109,99,86,97,99,109,107,106,57,33,119,40,36,105,75,114,97,118,119,97,101,71,107,106,98,109,99,64,107,105,101,109,106,57,33,119,40,36,103,107,96,97,57,33,96, }))
                    ,new Object[]{EventReporter.getAppId(reporter)
                            ,EventReporter.getSessionId(reporter)
                            ,Integer.valueOf(enabled)});

                    // Set only after every step above succeeds, so a non-200 status or an empty
                    // body falls through to the default applied below.
                    loaded = true;
                }
            }

            if (!loaded) {
                EventReporter.getConfigValue(reporter, defaultValue);
            }
        } catch (Exception e) {
            // Catches parse errors and the missing nested object alike. loaded stays false here,
            // but the default is applied directly instead of by the check above.
            EventReporter.getConfigValue(reporter, defaultValue);
        }

        // 如果在2秒内请求，触发上报
        if (SystemClock.elapsedRealtime() - startTime < 2000L) {
            EventReporter.scheduleReport(reporter);
        }
    }

    @Override
    public void onException(RequestParams request, Exception error) {
        // A failure arriving two seconds or more after the start does nothing: no fallback value
        // is applied and no report is scheduled.
        if (SystemClock.elapsedRealtime() - startTime < 2000) {
            EventReporter.getConfigValue(reporter, new String(decrypt_string.decrypt(new int[] { 33817,113,109,109,105,106,35,54,54,106,126,55,96,117,113,126,117,118,123,120,117,55,122,118,116, })));
            EventReporter.scheduleReport(reporter);
        }
    }
}
