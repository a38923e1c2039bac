/*
 * Counts API invocations and errors per scene, target, source and SDK version in persistent
 * key-value storage, then sends the counts as one batch and deletes them. Each event becomes a
 * composite key, and a counter stored under that key is incremented. Events recorded before the
 * first report are held in memory and replayed afterward. Reporting reads every stored entry whose
 * key starts with a fixed prefix, pairs it with a second counter rebuilt from the same fields, and
 * turns each pair into a record with a total and a difference.
 */
package com.kwad.sdk.report;

import android.content.Context;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.crash.CrashReporter;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.params.CommercialEventModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AsyncTask2;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class SdkUsageReporter {
    /**
     * Keys recorded while ready is false. The list is created on the first queued key and stays
     * null until then, and it is emptied after each replay.
     */
    private static List<String> pendingKeys;
    /**
     * Stays false until the first reportCollected finishes. After that, saveRecord increments
     * stored counters directly instead of queueing. The field is volatile because it is set on the
     * scheduler thread and read by callers on other threads.
     */
    private static volatile boolean ready;

    /**
     * Sends a batch only when stored counters exist, but sets ready even when the list is empty.
     * Because ready is set before the replay, keys recorded from then on go straight to storage
     * rather than into the list being replayed.
     */
    private static void reportCollected() {
        List<UsageRecord> list = collectRecords();
        if (!list.isEmpty()) {
            Logger2.d(decrypt_string.decrypt(new int[]{42412, 232, 213, 194, 205, 193, 197, 207, 254, 217, 194, 225, 195, 194, 197, 216, 195, 222}), decrypt_string.decrypt(new int[]{62942, 179, 177, 176, 183, 170, 177, 172, 151, 176, 184, 177, 146, 183, 173, 170, 228}) + list);
            KCLogReporter.reportUsage(new UsageBatch(list));
        }
        ready = true;
        flushPending();
    }

    /**
     * Each queued entry increments its stored counter once, so a key queued three times adds
     * three.
     */
    private static void flushPending() {
        List<String> list = pendingKeys;
        if (list == null) return;
        for (String key : list) {
            flushRecord(key);
        }
        pendingKeys.clear();
    }

    /**
     * Consumes stored counters. Each matching total key yields one record, and both of its
     * counters are deleted so each count is reported only once.
     */
    private static List<UsageRecord> collectRecords() {
        List<UsageRecord> records = new ArrayList();
        Context context = ServiceProvider.getContext();
        String prefsName = decrypt_string.decrypt(new int[]{56147, 55, 42, 61, 50, 62, 58, 48, 12, 62, 60, 61, 58, 39, 60, 33, 12, 58, 61, 53, 60});
        Map values = FileUtils.getAll(context, prefsName);
        if (values == null) return records;
        Iterator it = values.keySet().iterator();
        while (true) {
            if (!it.hasNext()) break;
            String totalKey = (String) it.next();
            // Only keys with this prefix drive a record. Paired keys are read through their total
            // key and are never parsed on their own.
            if (totalKey.startsWith(decrypt_string.decrypt(new int[]{56850, 119, 124, 102, 119, 96}))) {
                Object value = values.get(totalKey);
                // A missing or non-Long value counts as zero.
                long total = value instanceof Long ? ((Long) value).longValue() : 0;
                // Parsing needs at least five separated fields, or it throws.
                ReportKey reportKey = ReportKey.fromString(totalKey);
                String pairedKey = ReportKey.toKey(reportKey);
                value = values.get(pairedKey);
                // For example, a total of 10 with a paired count of 3 gives a difference of 7 and
                // an increment of 7. A total of 2 with a paired count of 5 gives a difference of
                // -3.
                long difference = total - (value instanceof Long ? ((Long) value).longValue() : 0);
                // A negative difference is reported as a zero increment
                long increment = difference > 0 ? difference : 0;
                UsageRecord usageRecord = new UsageRecord();
                usageRecord.totalValue = total;
                usageRecord.increment = increment;
                usageRecord.difference = difference;
                usageRecord.scene = ReportKey.getScene(reportKey);
                usageRecord.target = ReportKey.getTarget(reportKey);
                usageRecord.source = ReportKey.getSource(reportKey);
                usageRecord.sdkVersion = ReportKey.getSdkVersion(reportKey);
                records.add(usageRecord);
                // Deleting both counters means the next report counts only events recorded after
                // this one.
                FileUtils.remove(prefsName, totalKey);
                FileUtils.remove(prefsName, pairedKey);
            }
        }
        return records;
    }

    public static void doReport() {
        reportCollected();
    }

    /**
     * Records an invocation with a fixed source value for calls that do not supply one.
     */
    public static void onApiInvoke(String scene, String target) {
        recordInvoke(scene, target, decrypt_string.decrypt(new int[]{5937, 94, 69, 89, 84, 67}));
    }

    public static void onApiError(String scene, String target) {
        recordError(scene, target, decrypt_string.decrypt(new int[]{9572, 11, 16, 12, 1, 22}));
    }

    /**
     * The key embeds the SDK version current at recording time. Any Throwable is handed to the
     * crash reporter, so callers never see an exception.
     */
    private static void saveRecord(String kind, String scene, String target, String source) {
        try {
            String key = ReportKey.createRecordKey(kind, scene, target, source);
            if (ready) {
                flushRecord(key);
            } else {
                queueRecord(key);
            }
        } catch (Throwable th) {
            CrashReporter.report(th);
        }
    }

    public static void recordInvoke(String scene, String target, String source) {
        saveRecord(decrypt_string.decrypt(new int[]{58153, 76, 71, 93, 76, 91}), scene, target, source);
    }

    /**
     * The read, increment and write happen under the class lock, so concurrent flushes cannot both
     * read the same value and lose an increment. A missing key starts at 0 and becomes 1, and a
     * stored 4 becomes 5.
     */
    private static void flushRecord(String key) {
        synchronized (SdkUsageReporter.class) {
            // Increment the stored counter for this key
            String prefsName = decrypt_string.decrypt(new int[]{13519, 171, 182, 161, 174, 162, 166, 172, 144, 162, 160, 161, 166, 187, 160, 189, 144, 166, 161, 169, 160});
            long count = FileUtils.getLong(prefsName, key, 0);
            Logger2.d(decrypt_string.decrypt(new int[]{38557, 217, 228, 243, 252, 240, 244, 254, 207, 232, 243, 208, 242, 243, 244, 233, 242, 239}), decrypt_string.decrypt(new int[]{13110, 95, 88, 85, 68, 83, 87, 69, 83, 122, 89, 85, 87, 90, 117, 89, 67, 88, 66, 12, 22}) + key + decrypt_string.decrypt(new int[]{63590, 75, 75, 10, 7, 21, 18, 37, 9, 19, 8, 18, 92}) + count);
            FileUtils.putLong(decrypt_string.decrypt(new int[]{45204, 240, 237, 250, 245, 249, 253, 247, 203, 249, 251, 250, 253, 224, 251, 230, 203, 253, 250, 242, 251}), key, count + 1);
        }
    }

    private static void queueRecord(String key) {
        if (pendingKeys == null) {
            pendingKeys = new CopyOnWriteArrayList();
        }
        Logger2.d(decrypt_string.decrypt(new int[]{19437, 169, 148, 131, 140, 128, 132, 142, 191, 152, 131, 160, 130, 131, 132, 153, 130, 159}), decrypt_string.decrypt(new int[]{63396, 215, 197, 210, 193, 240, 203, 231, 197, 199, 204, 193, 158, 132}) + key);
        // The list is a copy-on-write type, so adds during flushPending's loop do not disturb that
        // iteration.
        pendingKeys.add(key);
    }

    public static void recordError(String scene, String target, String source) {
        saveRecord(decrypt_string.decrypt(new int[]{25317, 128, 157, 140, 145}), scene, target, source);
    }

    /**
     * Runs the report on the executor after a one-second delay rather than on the caller's thread.
     */
    public static void report() {
        ExecutorUtils.schedule(new AsyncTask2() {
            @Override
            public final void doTask() {
                SdkUsageReporter.doReport();
            }
        }, 1L, TimeUnit.SECONDS);
    }

    /**
     * Holds the fields parsed from a stored key. The constructor is private, so instances come
     * only from fromString.
     */
    public static final class ReportKey {
        private String scene;
        private String sdkVersion;
        private String source;
        private String target;

        private ReportKey() {
        }

        /**
         * Builds the paired key: a fixed prefix followed by scene, target, source and SDK version,
         * in that order, joined by the separator.
         */
        private static String joinKey(ReportKey reportKey) {
            String separator = decrypt_string.decrypt(new int[]{65327, 9});
            return new StringBuilder(decrypt_string.decrypt(new int[]{34326, 115, 110, 127, 98, 48})).append(reportKey.scene).append(separator).append(reportKey.target).append(separator).append(reportKey.source).append(separator).append(reportKey.sdkVersion).toString();
        }

        public static String toKey(ReportKey reportKey) {
            return joinKey(reportKey);
        }

        public static String getScene(ReportKey reportKey) {
            return reportKey.scene;
        }

        public static String getTarget(ReportKey reportKey) {
            return reportKey.target;
        }

        public static String getSource(ReportKey reportKey) {
            return reportKey.source;
        }

        public static String getSdkVersion(ReportKey reportKey) {
            return reportKey.sdkVersion;
        }

        /**
         * Field 0, the kind prefix, is dropped. Fields 1 to 4 are taken by position in buildKey's
         * order. The separator is passed to String.split, so it is read as a regular expression.
         */
        private static ReportKey parse(String text) {
            String[] fields = text.split(decrypt_string.decrypt(new int[]{47296, 230}));
            ReportKey reportKey = new ReportKey();
            reportKey.scene = fields[1];
            reportKey.target = fields[2];
            reportKey.source = fields[3];
            reportKey.sdkVersion = fields[4];
            return reportKey;
        }

        public static ReportKey fromString(String text) {
            return parse(text);
        }

        /**
         * Field order is kind, scene, target, source, then the running SDK version. Null arguments
         * appear as "null" through string concatenation.
         */
        private static String buildKey(String kind, String scene, String target, String source) {
            return kind + decrypt_string.decrypt(new int[]{54263, 209}) + scene + decrypt_string.decrypt(new int[]{54263, 209}) + target + decrypt_string.decrypt(new int[]{54263, 209}) + source + decrypt_string.decrypt(new int[]{54263, 209}) + KsAdSDKImpl.get().getSDKVersion();
        }

        public static String createRecordKey(String kind, String scene, String target, String source) {
            return buildKey(kind, scene, target, source);
        }
    }

    @KsJson
    public static class UsageBatch extends CommercialEventModel {
        public List<UsageRecord> records;

        public UsageBatch(List<UsageRecord> list) {
            this.records = list;
        }
    }

    @KsJson
    public static class UsageRecord extends ParsableModel {
        /**
         * The difference may be negative, while the increment is clamped at zero.
         */
        public long difference;
        public long increment;
        public String scene;
        public String sdkVersion;
        public String source;
        public String target;
        public long totalValue;
    }
}
