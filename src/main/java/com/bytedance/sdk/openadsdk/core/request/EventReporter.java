/*
 * Builds analytics records from task callbacks on a background task and hands them to
 * AdLogManager.uploadEvent. report optionally applies per-event sampling through
 * SampleRateChecker, then saveRecord takes the callback's JSON. It adds to a nested JSON-encoded
 * string field the shared sequence id and session id from AdLogManager, the config state, and the
 * last ad host and source when known. The singleton INSTANCE is exposed through
 * AdLogManager.getEventReporter.
 */
package com.bytedance.sdk.openadsdk.core.request;

import android.text.TextUtils;

import com.bytedance.sdk.component.log.impl.model.event.EventRecord;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.request.hook.EventHook;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.bytedance.sdk.openadsdk.event.callback.TaskCallback;
import com.common.decrypt_string;

import java.util.UUID;

import org.json.JSONObject;

public class EventReporter implements EventHook {

    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    @Override
    public void report(final TaskCallback callback, final String eventName, final boolean sampling) {
        TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{28733, 72, 77, 81, 82, 92, 89, 113, 82, 90, 120, 75, 88, 83, 73})) {
            @Override
            public void run() {
                // Dropped when sampling applies and the event is not sampled in
                if (!SampleRateChecker.isSampled(eventName, 1.0d) && sampling) {
                    return;
                }
                saveRecord(callback, sampling);
            }
        });
    }

    private void saveRecord(TaskCallback callback, boolean sampling) {
        final JSONObject eventJson;
        // The nested field is stored as a JSON string inside eventJson, so it is parsed, extended
        // and serialized again instead of being edited in place.
        String nestedKey = decrypt_string.decrypt(new int[]{52226, 103, 116, 103, 108, 118, 93, 103, 122, 118, 112, 99});
        int id;

        // Any failure while building the JSON, including a null result from the callback or a
        // malformed nested string, drops the event silently.
        try {
            eventJson = callback.createResult().toJson();
            if (eventJson == null) {
                return;
            }
            String nestedValue = eventJson.optString(nestedKey);
            JSONObject nestedJson = TextUtils.isEmpty(nestedValue) ? new JSONObject() : new JSONObject(nestedValue);
            // The sequence id is taken before the record is built, so a later failure leaves a gap
            // in the numbering.
            id = AdLogManager.sequence.incrementAndGet();
            nestedJson.put(decrypt_string.decrypt(new int[]{15473, 2, 5, 16, 5, 2, 46, 24, 31, 21, 20, 9}), id);
            nestedJson.put(decrypt_string.decrypt(new int[]{11221, 166, 177, 190, 138, 166, 176, 166, 166, 188, 186, 187, 138, 188, 177}), AdLogManager.sessionId);
            // Writes 1 when the ad config reports enabled and 0 otherwise.
            nestedJson.put(decrypt_string.decrypt(new int[]{10968, 187, 171, 178, 135, 172, 161, 168, 189}), AdConfigHolder.getInstance().isEnabled() ? 1 : 0);
            if (!TextUtils.isEmpty(AdIdUtils.lastHost)) {
                nestedJson.put(decrypt_string.decrypt(new int[]{38814, 233, 236, 241, 240, 249, 193, 237, 234, 255, 234, 237, 193, 235, 236, 242}), AdIdUtils.lastHost);
            }
            if (!TextUtils.isEmpty(AdIdUtils.lastSource)) {
                nestedJson.put(decrypt_string.decrypt(new int[]{4012, 219, 222, 195, 194, 203, 243, 205, 220, 220, 192, 195, 203, 243, 217, 222, 192}), AdIdUtils.lastSource);
            }
            eventJson.put(nestedKey, nestedJson.toString());
        } catch (Throwable ignored) {
            return;
        }

        EventRecord record;

        try {
            record = new EventRecord(UUID.randomUUID().toString(), eventJson);
            record.setEncryptType((byte) 0);
            // Records from this path get priority 3, ad type 1 and encryption type 0.
            record.setPriority((byte) 3);
            record.setAdType((byte) 1);
        } catch (Throwable ignored) {
            return;
        }

        try {
            // The tag is read from a field of the event JSON; upload failures are swallowed.
            AdLogManager.uploadEvent(record, eventJson.optString(decrypt_string.decrypt(new int[]{11436, 216, 213, 220, 201})), id);
        } catch (Throwable ignored) {
        }
    }
}
