/*
 * Routes the SDK's analytics events and tracking-URL pings into the shared log component,
 * ResponseRegistry, and each call names a channel string. Every public entry point that touches
 * the registry first asks needsInit for its channel and runs init when needed, so callers need no
 * setup order. init configures the registry from settings: upload interval, run-time limit and the
 * event engine flag. It also plugs in ComponentConfigImpl and DatabaseProvider.INSTANCE. The
 * static sessionId and sequence counter are shared with EventReporter, which writes them into each
 * record it builds.
 */
package com.bytedance.sdk.openadsdk.core.request;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.log.api.LogConfig;
import com.bytedance.sdk.component.log.impl.ResponseRegistry;
import com.bytedance.sdk.component.log.impl.model.event.EventRecord;
import com.bytedance.sdk.component.log.impl.model.strategy.EventSource;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.UserAgentCache;
import com.bytedance.sdk.openadsdk.core.event.SdkEvent;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.request.hook.EventHook;
import com.bytedance.sdk.openadsdk.core.service.ReportSwitch;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLogManager {

    /**
     * Generated once when the class loads, so every record stamped with it in one process carries
     * the same value.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    /**
     * EventReporter increments it before building each record, so ids start at 1 and rise for the
     * life of the process.
     */
    public static AtomicInteger sequence = new AtomicInteger(0);
    private static String logTag = decrypt_string.decrypt(new int[]{33493, 138, 182, 167, 176, 180, 161, 176});
    /**
     * The first init call sets this to true; after that, only the registry's needsInit decides
     * whether to configure again.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    // Event types that are still reported while reporting is disabled
    private static final Set<String> whiteList;

    static {
        whiteList = new HashSet<>();
        whiteList.add(decrypt_string.decrypt(new int[]{51198, 157, 146, 151, 157, 149, 161, 141, 138, 159, 140, 138}));
        whiteList.add(decrypt_string.decrypt(new int[]{35943, 3, 8, 16, 9, 11, 8, 6, 3, 56, 20, 19, 6, 21, 19}));
        whiteList.add(decrypt_string.decrypt(new int[]{64101, 1, 10, 18, 11, 9, 10, 4, 1, 58, 3, 12, 11, 12, 22, 13}));
        whiteList.add(decrypt_string.decrypt(new int[]{42009, 112, 119, 106, 109, 120, 117, 117, 70, 127, 112, 119, 112, 106, 113}));
        whiteList.add(decrypt_string.decrypt(new int[]{6635, 136, 135, 130, 136, 128}));
        whiteList.add(decrypt_string.decrypt(new int[]{11624, 27, 0, 7, 31}));
    }

    /**
     * Stops and then destroys the registry channel; any failure is printed and swallowed, so
     * teardown never throws to the caller.
     */
    public static void releaseSdk() {
        try {
            String tag = decrypt_string.decrypt(new int[]{7903, 188, 172, 181});
            ResponseRegistry.stop(tag);
            ResponseRegistry.destroy(tag);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Without a context nothing is configured and the registry stays uninitialized, so the next
     * needsInit check triggers another attempt.
     */
    private static void initSdk(Context context, boolean mainProcess) {
        if (context == null) return;

        int RUN_TIME4 = AdSdkContext.getSettings().getMaxRunTime();
        // A missing or unbounded limit falls back to 100: 0, a negative value and
        // Integer.MAX_VALUE all become 100.
        if (RUN_TIME4 <= 0 || RUN_TIME4 == Integer.MAX_VALUE)
            RUN_TIME4 = 100;

        int INTERVAL = AdSdkContext.getSettings().getInterval();
        // An interval longer than the run-time limit resets both to a fixed pair: interval 30 with
        // limit 20 becomes interval 5 with limit 10, while interval 3 with limit 100 is kept.
        if (INTERVAL > RUN_TIME4) {
            INTERVAL = 5;
            RUN_TIME4 = 10;
        }

        boolean isEventEngine = AdSdkContext.getSettings().isEventEngineEnabled();

        // Only the upload strategy uses the configured interval; the ad and stats strategies
        // always use interval 1 with the same run-time limit.
        ResponseRegistry.init(new LogConfig.Builder()
                .setUploadStrategy(EventSource.create(INTERVAL, RUN_TIME4))
                .setAdStrategy(EventSource.create(1, RUN_TIME4))
                .setStatsStrategy(EventSource.create(1, RUN_TIME4))
                .setMainProcess(mainProcess)
                .setName(decrypt_string.decrypt(new int[]{1145, 26, 10, 19}))
                .setContext(context)
                .setComponentConfig(new ComponentConfigImpl())
                .setConfigInfo(DatabaseProvider.INSTANCE)
                .setEventEngineEnabled(isEventEngine)
                .build()
        );
    }

    /**
     * Failures are logged as warnings instead of being thrown.
     */
    public static void clearLog() {
        try {
            ResponseRegistry.clear(decrypt_string.decrypt(new int[]{34725, 198, 214, 207}));
        } catch (Exception e) {
            LogUtils.warn(logTag, e.getMessage());
        }
    }

    public static void init(Context context, boolean mainProcess) {
        LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{64375, 20, 4, 29, 40, 27, 24, 16}));
        // Initializes on the first call, or again when the registry reports it is not set up
        if (initialized.compareAndSet(false, true) || ResponseRegistry.needsInit(decrypt_string.decrypt(new int[]{32594, 49, 33, 56}))) {
            // Because of short-circuit evaluation, the first call never queries needsInit and
            // configures with whatever context the caller passed.
            initSdk(context, mainProcess);
            LogUtils.debug(decrypt_string.decrypt(new int[]{64375, 20, 4, 29, 40, 27, 24, 16}), decrypt_string.decrypt(new int[]{53217, 204, 204, 204, 204, 136, 143, 136, 149, 193, 141, 142, 134, 193, 132, 143, 133, 204, 204, 204, 204, 204, 193}));
        } else {
            LogUtils.debug(decrypt_string.decrypt(new int[]{64375, 20, 4, 29, 40, 27, 24, 16}), decrypt_string.decrypt(new int[]{63689, 173, 188, 185, 165, 160, 170, 168, 189, 172, 233, 165, 166, 174}));
        }
    }

    public static EventHook getEventReporter() {
        return EventReporter.INSTANCE;
    }

    public static void disableLogging() {
        ResponseRegistry.setEnabled(false, decrypt_string.decrypt(new int[]{39290, 25, 9, 16}));
    }

    /**
     * Initialization is checked before the report setting, so the registry may be set up even when
     * reporting is disabled. Unlike reportEvent, no event type gets past the disabled setting
     * here.
     */
    public static void uploadEvent(EventRecord eventRecord, String tag, int seqId) {
        String channel = decrypt_string.decrypt(new int[]{12146, 17, 1, 24});

        if (ResponseRegistry.needsInit(channel))
            init(AdSdkContext.getContext(), MultiProcessUtils.isMainProcess());

        if (AdSdkContext.getSettings().isReportDisabled()) return;

        ResponseRegistry.addEvent(eventRecord, channel);
    }

    /**
     * Sets the record's encryption type from the registry only when encryption is enabled in
     * settings. A failure is logged and leaves the record's existing encryption type unchanged.
     */
    private static void packRecord(String tag, EventRecord eventRecord) {
        if (AdSdkContext.getSettings().isEncryptEnabled()) {
            try {
                eventRecord.setEncryptType(ResponseRegistry.getEncryptType(tag));
            } catch (Exception e) {
                LogUtils.error(e.getMessage());
            }
        }
    }

    public static void reportEvent(SdkEvent sdkEvent, String eventType) {
        // While reporting is disabled, only event types in whiteList get through; all others are
        // dropped before a record is built.
        if (AdSdkContext.getSettings().isReportDisabled() && !whiteList.contains(eventType)) return;

        EventRecord eventRecord = new EventRecord(sdkEvent.getId(), sdkEvent);
        // High-priority events get priority 1, all others 2.
        eventRecord.setPriority(sdkEvent.isHighPriority() ? (byte) 1 : (byte) 2);
        eventRecord.setAdType((byte) 0);
        packRecord(sdkEvent.getTag(), eventRecord);

        String channel = decrypt_string.decrypt(new int[]{45689, 26, 10, 19});

        if (ResponseRegistry.needsInit(channel))
            init(AdSdkContext.getContext(), MultiProcessUtils.isMainProcess());

        ResponseRegistry.addEvent(eventRecord, channel);

        // The optional ReportSwitch service, when registered, is told about the event after it has
        // been queued.
        ReportSwitch reportSwitch = AutoService.get(ReportSwitch.class);
        if (reportSwitch != null) {
            reportSwitch.onEvent(eventType, eventRecord);
        }
    }

    public static void flush() {
        ResponseRegistry.flush(DatabaseProvider.INSTANCE, decrypt_string.decrypt(new int[]{53799, 68, 84, 77}));
    }

    /**
     * Returns early on a null list; otherwise the list size is logged before the URLs are sent.
     */
    public static void sendBatch(String CDN, List<String> urls, boolean skipRetry, Map<String, String> params) {
        if (urls == null) return;

        LogUtils.info(decrypt_string.decrypt(new int[]{30947, 195, 144, 138, 153, 134, 217}) + urls.size());

        String channel = decrypt_string.decrypt(new int[]{40942, 141, 157, 132});

        if (ResponseRegistry.needsInit(channel))
            init(AdSdkContext.getContext(), MultiProcessUtils.isMainProcess());

        // Placeholder tokens in each URL are replaced with the cached user agent before the batch
        // goes to the registry.
        ResponseRegistry.sendTrackingUrls(channel, CDN, replaceTokens(urls, UserAgentCache.getUserAgent()), skipRetry, params);
    }

    /**
     * Returns the input list itself when it is null or empty or the value is empty, so empty
     * entries survive in that case. Otherwise it builds a new list in which each non-empty URL has
     * both placeholder tokens replaced by value and null or empty entries are dropped; three
     * entries with one empty yield two.
     */
    public static List<String> replaceTokens(List<String> urls, String value) {
        if (urls == null || urls.size() == 0 || TextUtils.isEmpty(value)) return urls;
        List<String> urlList = new ArrayList<>(urls);
        urls = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            // Empty entries are skipped
            if (!TextUtils.isEmpty(url)) {
                if (url.contains(decrypt_string.decrypt(new int[]{12686, 245, 193, 207, 199, 202, 243})) || url.contains(decrypt_string.decrypt(new int[]{37654, 73, 73, 89, 87, 95, 82, 73, 73}))) {
                    url = url.replace(decrypt_string.decrypt(new int[]{12686, 245, 193, 207, 199, 202, 243}), value).replace(decrypt_string.decrypt(new int[]{37654, 73, 73, 89, 87, 95, 82, 73, 73}), value);
                }
                urls.add(url);
            }
        }
        return urls;
    }

    /**
     * Sends a single tracking URL as given, with no token replacement.
     */
    public static void reportUrl(String url) {
        String channel = decrypt_string.decrypt(new int[]{8982, 117, 101, 124});

        if (ResponseRegistry.needsInit(channel))
            init(AdSdkContext.getContext(), MultiProcessUtils.isMainProcess());

        ResponseRegistry.sendTrackingUrl(channel, url);
    }
}
