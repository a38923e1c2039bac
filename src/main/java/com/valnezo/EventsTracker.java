/*
 * Builds analytics event payloads and sends them over HTTP on a background thread. trackEvent
 * starts a fresh map with the event name under a decoded key, then layers the provider's common
 * parameters and the caller's map on top. It serializes the result with the settings' serializer
 * and hands the text to sendRequest. sendRequest queues the request on a single-thread executor,
 * so calls return at once and requests go out one at a time in call order. Settings and a
 * serializer must be present at construction, and failures while merging or sending go to
 * ErrorReporter2 rather than to the caller.
 */
package com.valnezo;

import android.util.Log;
import android.util.Pair;

import com.common.decrypt_string;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventsTracker {
    private static final String TAG = "EventsTracker";
    private CommonParamsProvider commonParams;
    private ExecutorService executor;
    private JsonSerializer serializer;
    private TrackerSettings settings;

    /**
     * Rejects a null settings object, or one without a serializer, with InvalidParameterException;
     * the common-params provider is stored without any check.
     */
    public EventsTracker(TrackerSettings trackerSettings, CommonParamsProvider commonParamsProvider) {
        if (trackerSettings == null) {
            throw new InvalidParameterException(decrypt_string.decrypt(new int[]{53677, 227, 216, 193, 193, 141, 206, 194, 195, 203, 196, 202, 216, 223, 204, 217, 196, 194, 195, 141, 195, 194, 217, 141, 222, 216, 221, 221, 194, 223, 217, 200, 201, 141}));
        }
        if (trackerSettings.getSerializer() == null) {
            throw new InvalidParameterException(decrypt_string.decrypt(new int[]{17043, 221, 230, 255, 255, 179, 245, 252, 225, 254, 242, 231, 231, 246, 225, 179, 253, 252, 231, 179, 224, 230, 227, 227, 252, 225, 231, 246, 247, 179}));
        }
        this.settings = trackerSettings;
        this.commonParams = commonParamsProvider;
        this.serializer = this.settings.getSerializer();
        // One worker thread serves the tracker for its whole life, so submitted requests run
        // strictly in submission order and never in parallel.
        this.executor = Executors.newSingleThreadExecutor();
    }

    private void logDebug(String message) {
        // Logs only when the settings enable debug mode, and under a decoded tag rather than TAG.
        if (this.settings.isDebugMode()) {
            Log.d(decrypt_string.decrypt(new int[]{29845, 208, 227, 240, 251, 225, 230, 193, 231, 244, 246, 254, 240, 231}), message);
        }
    }

    private void mergeInto(Map<String, Object> map, Map<String, Object> extra) {
        try {
            // putAll overwrites keys already in map, so later merges win. A failing merge is
            // reported and tracking goes on with whatever map already holds; HashMap.putAll throws
            // on a null extra, for example.
            map.putAll(extra);
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
    }

    private void sendRequest(final String body) {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                HttpResponse httpResponse;
                try {
                    HttpResponse defaultResponse = new HttpResponse();
                    ArrayList<Pair<String, String>> headers = EventsTracker.this.settings.getHeaders();
                    // Only the exact strings POST and GET send anything. Any other method leaves
                    // the empty default HttpResponse in place with no request made, yet its status
                    // code is still logged.
                    if ("POST".equals(EventsTracker.this.settings.getHttpMethod())) {
                        httpResponse = HttpClient.post(EventsTracker.this.settings.getUrl(), body, headers);
                    } else if ("GET".equals(EventsTracker.this.settings.getHttpMethod())) {
                        httpResponse = HttpClient.get(EventsTracker.this.settings.getUrl(), body, headers);
                    } else {
                        httpResponse = defaultResponse;
                    }
                    EventsTracker.this.logDebug(new StringBuilder(decrypt_string.decrypt(new int[]{55027, 129, 150, 128, 131, 156, 157, 128, 150, 211, 128, 135, 146, 135, 134, 128, 211, 144, 156, 151, 150, 201, 211})).append(httpResponse.statusCode).toString());
                } catch (Exception e) {
                    ErrorReporter2.getInstance().report(e);
                }
            }
        });
    }

    public void trackEvent(String eventName, Map<String, Object> map) {
        logDebug(String.format(Locale.ENGLISH, decrypt_string.decrypt(new int[]{61753, 28, 74, 25, 28, 74}), new Object[]{eventName, map.toString()}));
        // When tracking is disabled or the event name is empty, nothing is sent, though the debug
        // line above is still logged.
        if (this.settings.isEnabled() && !eventName.isEmpty()) {
            HashMap params = new HashMap();
            // The event name goes in first, so common params and then the caller's map can replace
            // it; a caller entry under the same key wins over eventName.
            params.put(decrypt_string.decrypt(new int[]{21213, 184, 171, 184, 179, 169, 179, 188, 176, 184}), eventName);
            mergeInto(params, this.commonParams.getParams());
            mergeInto(params, map);
            sendRequest(this.serializer.serialize(params));
        }
    }
}
