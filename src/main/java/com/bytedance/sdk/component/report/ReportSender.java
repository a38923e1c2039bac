/*
 * Sends tracking URLs through the executor and request factory supplied by the config's
 * EventCipher, keeping them in a TrackStore so failed sends can be retried. send wraps each raw
 * URL in a new TrackUrl with a retry count of 5 and runs one ReportTask per URL. sendAll flushes
 * the stored TrackUrls on a background task and resubmits them through sendList. A ReportTask
 * validates the URL, persists a first-attempt item, fills placeholders, issues the request, then
 * deletes the item on success or lowers and saves its retry count on failure. The static accessors
 * let the inner and anonymous classes reach the store and config.
 */
package com.bytedance.sdk.component.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.api.net.ReportRequest;
import com.bytedance.sdk.component.eventlog.api.net.ReportResponse;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.eventlog.core.thread.PackageNameProbe;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class ReportSender implements Reporter {

    private final TrackStore store;
    private LoaderContext config;

    /**
     * Captured at construction; getContext falls back to the config's context if this is null.
     */
    private final Context context;

    public ReportSender(TrackStore store, LoaderContext config) {
        this.context = config.getContext();
        this.store = store;
        this.config = config;
    }

    public static LoaderContext getConfig(ReportSender sender) {
        return sender.config;
    }

    public static TrackStore getStore(ReportSender sender) {
        return sender.store;
    }

    /**
     * Before Android O (API 26) a default SecureRandom is used. From O on it tries the platform's
     * strong instance and falls back to a default SecureRandom if that throws.
     */
    private static Random createSecureRandom() {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.O) {
            return new SecureRandom();
        }
        Random r = null;
        try {
            r = SecureRandom.getInstanceStrong();
        } catch (Throwable t) {
            r = new SecureRandom();
        }

        return r;
    }

    public Context getContext() {
        if (this.context == null) {
            return this.config.getContext();
        }
        return this.context;
    }

    /**
     * Builds a new generator on each call rather than sharing one.
     */
    public static Random newRandom() {
        return createSecureRandom();
    }
    /**
     * Takes a raw List, which sendList treats as a list of TrackUrl.
     */
    public static void sendBatch(ReportSender sender,List items,String token) {
        sender.sendList(items,token);
    }

    /**
     * Returns silently if the cipher, context or executor is missing, sending is disabled, or
     * there is nothing to send. Each key joins a random UUID and the current millis, so URLs sent
     * in the same millisecond still get distinct keys.
     */
    @Override
    public void send(final String token, final List<String> items, boolean skipInterceptor, final Map<String, String> extraHeaders) {
        EventCipher netConfig = config.getEventCipher();
        if (netConfig == null || config.getContext() == null
                || netConfig.getExecutor() == null || !netConfig.isEnabled() || items == null || items.size() == 0) {
            return;
        }
        for (String item : items) {
            final String key = UUID.randomUUID().toString() + decrypt_string.decrypt(new int[]{52864, 223}) + System.currentTimeMillis();
            final TrackUrl task = new TrackUrl(key, item, skipInterceptor, 5);
            final ReportTask sendTask = new ReportTask(task, token, extraHeaders);
            netConfig.getExecutor().execute(sendTask);
        }

    }

    /**
     * Unlike send, the gate here does not require an executor; a missing executor only means the
     * built task is never run. The store flush happens on the executor thread, not the caller's.
     */
    @Override
    public void sendAll(final String token) {
        EventCipher netConfig = config.getEventCipher();
        if (netConfig == null || config.getContext() == null

                || !netConfig.isEnabled()) {
            return;
        }
        PackageNameProbe task = new PackageNameProbe(decrypt_string.decrypt(new int[]{49129,157,155,136,138,130,175,136,128,133,140,141,188,155,133,154})) {
            @Override
            public void run() {
                List<TrackUrl> items = getStore(ReportSender.this).flush();
                sendBatch(ReportSender.this, items, token);
            }
        };
        task.setPriority(1);

        if (netConfig.getExecutor() != null) {
            netConfig.getExecutor().execute(task);
        }
    }

    /**
     * Intentionally empty: nothing is buffered here, since sends go straight to the executor.
     */
    @Override
    public void flush() {

    }

    /**
     * Resent items carry no extra headers; the executor is checked per item, so a missing one
     * skips every item.
     */
    private void sendList(final List<TrackUrl> items, final String token) {
        if (items == null || items.size() == 0) {
            return;
        }
        EventCipher netConfig = config.getEventCipher();
        for (final TrackUrl item : items) {
            if (netConfig == null || netConfig.getExecutor() == null) {
                continue;
            }
            final ReportTask task = new ReportTask(item, token, null);
            netConfig.getExecutor().execute(task);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ReportTask extends PackageNameProbe {
        private final TrackUrl item;
        private final String token;
        private final Map<String, String> extras;

        /**
         * Replaces two time markers with one shared current-millis value and two token markers
         * with the token. Token markers are left in place when the token is empty, and an empty
         * URL is returned unchanged.
         */
        private String replacePlaceholders(final String targetUrl) {
            String result = targetUrl;
            if (!TextUtils.isEmpty(result)) {
                if (result.contains(decrypt_string.decrypt(new int[]{4324,159,176,183,153})) || result.contains(decrypt_string.decrypt(new int[]{53421,242,242,249,254,242,242}))) {
                    final long now = System.currentTimeMillis();
                    result = result.replace(decrypt_string.decrypt(new int[]{4324,159,176,183,153}), String.valueOf(now))
                            .replace(decrypt_string.decrypt(new int[]{53421,242,242,249,254,242,242}), String.valueOf(now));
                }
                if (result.contains(decrypt_string.decrypt(new int[]{5541,222,240,236,225,216})) || result.contains(decrypt_string.decrypt(new int[]{55856,111,111,101,121,116,111,111}))) {
                    if (!TextUtils.isEmpty(token)) {
                        result = result.replace(decrypt_string.decrypt(new int[]{5541,222,240,236,225,216}), token)
                                .replace(decrypt_string.decrypt(new int[]{55856,111,111,101,121,116,111,111}), token);
                    }
                }
            }
            return result;
        }

        /**
         * One random long is drawn per call and replaces every occurrence of the first marker; the
         * second marker gets the current millis. On an exception the partly replaced string is
         * returned.
         */
        public String replaceRandom(final String targetUrl) {
            String result = targetUrl;
            if (!TextUtils.isEmpty(result)) {
                try {
                    Random random = newRandom();
                    result = result.replace(decrypt_string.decrypt(new int[]{33156,223,247,247,219,246,229,234,224,235,233,217}), String.valueOf(random.nextLong()));
                    result = result.replace(decrypt_string.decrypt(new int[]{10528,123,83,83,127,84,73,77,69,83,84,65,77,80,125}), String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        public void run() {
            EventCipher netConfig = config.getEventCipher();
            if (netConfig == null || config.getContext() == null

                    || !netConfig.isEnabled() || !isValidUrl(item.getUrl())) {
                return;
            }
            final String tag = decrypt_string.decrypt(new int[]{14463,11,13,30,28,20,10,13,19});

            // A count of 0 means the retries are used up, so the item is removed without another
            // request.
            if (item.getRetryCount() == 0) {
                getStore(ReportSender.this).delete(item);
                return;
            }
            try {
                netConfig.prepare();
                // Items made by send start at 5, so a first attempt is written to the store before
                // the network check. If the device is offline, the task returns and the item stays
                // stored for a later sendAll.
                if (item.getRetryCount() == 5) {
                    getStore(ReportSender.this).insert(item);
                }   
                if (!netConfig.isNetworkAvailable(ReportSender.this.getContext())) {
                    return;
                }

                final long send = System.currentTimeMillis();
                String realUrl = item.getUrl();
                // macros are only filled in when the url mode is 0
                if (netConfig.getUrlMode() == 0) {
                    realUrl = replacePlaceholders(item.getUrl());
                    // Random markers are filled only when the item asks for them, and only in URL
                    // mode 0 as well.
                    if (item.needsRandom()) {
                        realUrl = replaceRandom(realUrl);
                    }
                }
                // A null request ends this attempt without touching the stored retry count.
                final ReportRequest request = netConfig.createRequest();
                if (request == null) {
                    return;
                }
                request.addHeader(decrypt_string.decrypt(new int[]{47092,161,135,145,134,217,181,147,145,154,128}), netConfig.getClientHeader());
                request.addHeader(decrypt_string.decrypt(new int[]{27905,98,114,107,94,98,109,104,100,111,117,94,114,110,116,115,98,100,94,103,115,110,108}), decrypt_string.decrypt(new int[]{51146,251}));
                // All extra headers are packed into one JSON object and sent as a single header
                // value.
                if (extras != null) {
                    JSONObject extraObject = new JSONObject();
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        extraObject.put(entry.getKey(), entry.getValue());
                    }
                    request.addHeader(decrypt_string.decrypt(new int[]{55085,78,94,71,114,72,85,89,95,76,114,68,67,75,66}), extraObject.toString());
                }
                request.setUrl(realUrl);
                ReportResponse resp = null;
                try {
                    // Any exception from execute, including a null response, is swallowed and
                    // leaves resp null, which the code below treats as a failure.
                    resp = request.execute();
                    netConfig.onResponse(resp.isSuccess());

                } catch (Throwable ignored) {
                }

                // On success the item is removed and the finish callback gets code 200 and the
                // elapsed milliseconds.
                if (resp != null && resp.isSuccess()) {
                    getStore(ReportSender.this).delete(item);

                    TaggedLogger.logDebug(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{24164,16,22,5,7,15,68,23,17,7,7,1,23,23,68,94,68})).append(item.getUrl()).toString(), getConfig(ReportSender.this));

                    netConfig.onTrackFinished(true, 200, null, realUrl, System.currentTimeMillis() - send);
                    return;
                }
                // code 8848 drops the url, then it is still handled as a failure
                if (resp != null && resp.getCode() == 8848) {
                    LogUtils.log(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{43165,255,241,242,254,246,189,232,239,241,189,167,189})).append(resp.getMessage()).toString());
                    getStore(ReportSender.this).delete(item);

                }

                TaggedLogger.logDebug(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{26326,162,164,183,181,189,246,176,183,191,186,246,236,246})).append(item.getUrl()).toString(), getConfig(ReportSender.this));

                // Each failure costs one retry. Example: a new item runs at 5, fails and is saved
                // at 4; after the fifth failure the count reaches 0 and the item is deleted, so
                // there are at most five attempts.
                item.setRetryCount(item.getRetryCount() - 1);
                if (item.getRetryCount() == 0) {
                    getStore(ReportSender.this).delete(item);

                    TaggedLogger.logDebug(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{58351,155,157,142,140,132,207,137,142,134,131,207,142,129,139,207,139,138,131,138,155,138,207,213,207})).append(item.getUrl()).toString(), getConfig(ReportSender.this));
                } else {
                    getStore(ReportSender.this).update(item);

                }

                // Reports the server code and message when a response exists, otherwise code 0
                // with no message.
                if (resp != null) {
                    netConfig.onTrackFinished(false, resp.getCode(), resp.getMessage(), realUrl, System.currentTimeMillis());

                } else {
                    netConfig.onTrackFinished(false, 0, null, realUrl, System.currentTimeMillis());

                }

            } catch (Throwable ignored) {
            }
        }

        /**
         * Rejects empty strings and accepts only those starting with one of two fixed prefixes.
         */
        public boolean isValidUrl(String s) {
            if (TextUtils.isEmpty(s)) {
                return false;
            }
            return s.startsWith(decrypt_string.decrypt(new int[]{36496,248,228,228,224,170,191,191})) || s.startsWith(decrypt_string.decrypt(new int[]{44368,56,36,36,32,35,106,127,127}));
        }

        /**
         * Only reachable from ReportSender; a fixed thread name is passed to PackageNameProbe.
         */
        private ReportTask(TrackUrl originTask, String token, Map<String, String> extras) {
            super(decrypt_string.decrypt(new int[]{26096,177,148,131,163,132,145,132,131}));
            this.item = originTask;
            this.token = token;
            this.extras = extras;
        }

    }
}
