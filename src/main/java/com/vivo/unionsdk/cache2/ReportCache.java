/*
 * Collects messages into one shared bounded queue when their key matches one of three configurable
 * key lists, then sends the queued contents as a single event. The key lists, the queue capacity
 * and the on/off switch are all read as strings through ConfigManager. initQueue must run before
 * routeMessage can store anything, because every offer is skipped while the queue is null. The
 * reset methods clear key lists and, depending on their flag and the switch, report the queue with
 * a reason code of 0, 1 or 2 and empty it. Sending is limited to five events per 24-hour window,
 * and the count is persisted as JSON through ConfigManager.
 */
package com.vivo.unionsdk.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ReportCache {

    /**
     * Keys whose messages are queued. Filled by loadPrimaryKeys, emptied by resetPrimary, and
     * consulted by routeMessage only after defaultKeys misses.
     */
    private static final List<String> primaryKeys = new CopyOnWriteArrayList<>();
    /**
     * Second routing list. Filled by loadSecondaryKeys and emptied by resetSecondary.
     */
    private static final List<String> secondaryKeys = new CopyOnWriteArrayList<>();
    /**
     * Checked first by routeMessage. Every reset method clears it, and it is reloaded lazily
     * whenever a loader finds it empty.
     */
    private static final List<String> defaultKeys = new CopyOnWriteArrayList<>();
    /**
     * Stays null until initQueue runs. While it is null, offers and reports do nothing.
     */
    private static BoundedQueue<String> queue = null;
    /**
     * In-memory copy of the quota record. It is loaded on the first report and replaced once it is
     * older than a day.
     */
    private static ReportState reportState = null;
    /**
     * Starts true, so routing works before any config is read. updateEnabled overwrites it, and
     * routeMessage sets it false after any error.
     */
    private static final AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * Quota record: timestamp is the epoch millisecond at which the current 24-hour window began,
     * and count is the number of events sent in that window.
     */
    public static class ReportState {

        public long timestamp;
        public int count;

        private ReportState() {
        }

        /**
         * Returns null for empty text, malformed JSON or a missing field. reportQueue treats any
         * of these as a fresh window.
         */
        public static ReportState fromJson(String text) {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            try {
                ReportState reportState = new ReportState();
                JSONObject json = new JSONObject(text);
                try {
                    reportState.timestamp = json.getLong(decrypt_string.decrypt(new int[]{20917, 209, 212, 204}));
                    try {
                        reportState.count = json.getInt(decrypt_string.decrypt(new int[]{43988, 183, 187, 161, 186, 160}));
                        return reportState;
                    } catch (Exception unused) {
                    }
                } catch (Exception unused2) {
                }
            } catch (Exception unused3) {
            }
            return null;
        }

        /**
         * Returns null for a null state or if building the JSON fails. Otherwise it returns the
         * two fields as a JSON string for ConfigManager to store.
         */
        public static String toJson(ReportState reportState) {
            if (reportState == null) {
                return null;
            }
            try {
                JSONObject json = new JSONObject();
                try {
                    json.put(decrypt_string.decrypt(new int[]{14808, 188, 185, 161}), reportState.timestamp);
                    try {
                        json.put(decrypt_string.decrypt(new int[]{49716, 87, 91, 65, 90, 64}), reportState.count);
                        return json.toString();
                    } catch (Exception unused) {
                    }
                } catch (Exception unused2) {
                }
            } catch (Exception unused3) {
            }
            return null;
        }
    }

    /**
     * Parses the configured capacity. A non-numeric value or any failure in the lookup gives 200.
     */
    private static int getQueueSize(Context context) {
        try {
            return Integer.parseInt(ConfigManager.getInstance(context).getString(decrypt_string.decrypt(new int[]{32779, 103, 100, 108, 71, 98, 102, 98, 127, 69, 126, 102, 105, 110, 121}), decrypt_string.decrypt(new int[]{3187, 65, 67, 67})));
        } catch (Throwable unused) {
            return 200;
        }
    }

    /**
     * True only when the config flag parses as "true" (case-insensitive) and Helpers.isVivoMobile
     * returns false. Any exception gives false.
     */
    private static boolean isEnabled(Context context) {
        try {
            return Boolean.parseBoolean(ConfigManager.getInstance(context).getString(decrypt_string.decrypt(new int[]{38750, 50, 49, 57, 11, 46, 50, 49, 63, 58, 13, 41, 55, 42, 61, 54}), decrypt_string.decrypt(new int[]{15036, 200, 206, 201, 217}))) && !Helpers.isVivoMobile();
        } catch (Throwable unused) {
            return false;
        }
    }

    private static void updateEnabled(Context context) {
        enabled.set(isEnabled(context));
    }

    /**
     * Replaces the default list with the configured key string split into keys. It has no try
     * block, so its errors surface in the calling method's catch.
     */
    private static void loadDefaultKeys(Context context) {
        defaultKeys.clear();
        defaultKeys.addAll(Arrays.asList(ConfigManager.getInstance(context).getString(decrypt_string.decrypt(new int[]{17323, 200, 196, 198, 198, 196, 197, 231, 196, 204, 255, 202, 204, 216}), decrypt_string.decrypt(new int[]{55169, 212, 239, 232, 238, 239, 192, 226, 245, 232, 247, 232, 245, 248, 173, 210, 229, 234, 200, 239, 232, 245, 204, 224, 239, 224, 230, 228, 243, 173, 194, 237, 232, 228, 239, 245, 205, 238, 224, 229, 228, 243, 173, 194, 238, 238, 234, 232, 228, 210, 233, 224, 243, 228, 204, 224, 239, 224, 230, 228, 243, 173, 214, 228, 227, 204, 224, 239, 224, 230, 228, 243, 173, 212, 239, 232, 238, 239, 204, 224, 239, 224, 230, 228, 243, 173, 210, 229, 234, 213, 238, 192, 241, 234, 200, 239, 247, 238, 234, 228, 243})).split(decrypt_string.decrypt(new int[]{4337, 221}))));
    }

    /**
     * Refreshes the switch first. Only when enabled does it replace the primary list and fill
     * defaultKeys if that list is empty. All errors are swallowed.
     */
    public static void loadPrimaryKeys(Context context) {
        try {
            updateEnabled(context);
            if (enabled.get()) {
                primaryKeys.clear();
                primaryKeys.addAll(Arrays.asList(ConfigManager.getInstance(context).getString(decrypt_string.decrypt(new int[]{59150, 98, 97, 105, 103, 96, 66, 97, 105, 90, 111, 105, 125}), decrypt_string.decrypt(new int[]{52423, 144, 162, 165, 138, 166, 169, 166, 160, 162, 181, 235, 144, 162, 165, 134, 164, 179, 174, 177, 174, 179, 190, 235, 145, 174, 177, 168, 134, 164, 164, 168, 178, 169, 179, 132, 166, 171, 171, 165, 166, 164, 172, 144, 181, 166, 183})).split(decrypt_string.decrypt(new int[]{7749, 105}))));
                if (defaultKeys.size() == 0) {
                    loadDefaultKeys(context);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Refreshes the switch and fills defaultKeys when enabled, given a context, and the list is
     * empty. The primary and secondary lists are left untouched.
     */
    public static void refreshIfEnabled(Context context) {
        try {
            updateEnabled(context);
            if (enabled.get() && context != null && defaultKeys.size() == 0) {
                loadDefaultKeys(context);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Same steps as loadPrimaryKeys for the secondary list, but it also needs a non-null context.
     */
    public static void loadSecondaryKeys(Context context) {
        try {
            updateEnabled(context);
            if (enabled.get() && context != null) {
                secondaryKeys.clear();
                secondaryKeys.addAll(Arrays.asList(ConfigManager.getInstance(context).getString(decrypt_string.decrypt(new int[]{64458, 186, 171, 179, 134, 165, 173, 158, 171, 173, 185}), decrypt_string.decrypt(new int[]{57134, 121, 75, 76, 99, 79, 64, 79, 73, 75, 92, 2, 121, 75, 76, 111, 77, 90, 71, 88, 71, 90, 87, 2, 126, 79, 87, 99, 79, 64, 79, 73, 75, 92, 2, 120, 71, 88, 65, 126, 79, 87, 109, 79, 66, 66, 76, 79, 77, 69, 121, 92, 79, 94, 94, 75, 92})).split(decrypt_string.decrypt(new int[]{49333, 153}))));
                if (defaultKeys.size() == 0) {
                    loadDefaultKeys(context);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Replaces any existing queue, so earlier contents are dropped. Unlike the loaders, it fills
     * defaultKeys even when disabled.
     */
    public static void initQueue(Context context) {
        try {
            updateEnabled(context);
            queue = new BoundedQueue<>(getQueueSize(context));
            if (defaultKeys.size() == 0) {
                loadDefaultKeys(context);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Clears the secondary and default keys, reports with reason 2 if asked, and then empties the
     * queue whether or not the switch is on.
     */
    public static void resetSecondary(boolean sendReport, Context context) {
        try {
            secondaryKeys.clear();
            defaultKeys.clear();
            if (sendReport) {
                reportQueue(context, 2);
            }
            if (queue != null) {
                queue.clear();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Clears the default keys. The queue is reported with reason 0 and emptied only when the
     * switch is on and sendReport is true; otherwise queued messages remain.
     */
    public static void resetEnabled(boolean sendReport, Context context) {
        try {
            defaultKeys.clear();
            if (enabled.get()) {
                if (sendReport) {
                    reportQueue(context, 0);
                    if (queue != null) {
                        queue.clear();
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Clears the primary and default keys. When the switch is on, it reports with reason 1 if
     * asked and empties the queue either way.
     */
    public static void resetPrimary(boolean sendReport, Context context) {
        try {
            primaryKeys.clear();
            defaultKeys.clear();
            if (enabled.get()) {
                if (sendReport) {
                    reportQueue(context, 1);
                }
                if (queue != null) {
                    queue.clear();
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Queues the message only when the primary list is non-empty and contains the key.
     */
    private static void offerIfPrimary(String key, String message) {
        List<String> list = primaryKeys;
        if (!list.isEmpty()) {
            if (list.contains(key) && queue != null) {
                queue.offer(message);
            }
        }
    }

    /**
     * Same rule as offerIfPrimary, applied to the secondary list.
     */
    private static void offerIfSecondary(String key, String message) {
        List<String> list = secondaryKeys;
        if (!list.isEmpty()) {
            if (list.contains(key) && queue != null) {
                queue.offer(message);
            }
        }
    }

    /**
     * Sends the whole queue as one event tagged with the reason code. The queue is not cleared
     * here unless an error occurs; callers clear it themselves.
     */
    private static void reportQueue(Context context, int reason) {
        try {
            if (queue == null) {
                return;
            }
            // Lazy load of the persisted record. A null result falls through to the fresh-window
            // branch below.
            if (reportState == null) {
                reportState = ReportState.fromJson(ConfigManager.getInstance(context).getReportState());
            }
            // Start a new daily quota once a day has passed
            if (reportState == null || System.currentTimeMillis() - reportState.timestamp > 86400000) {
                reportState = new ReportState();
                reportState.timestamp = System.currentTimeMillis();
                reportState.count = 0;
            }
            // At most five reports per day
            if (reportState == null || reportState.count < 5) {
                HashMap event = new HashMap();
                event.put(decrypt_string.decrypt(new int[]{41007, 68, 74, 86}), decrypt_string.decrypt(new int[]{41773, 25, 30, 20}));
                // The queue's toString lists every queued message from head to tail in one string,
                // so the whole buffer travels in this single field.
                event.put(decrypt_string.decrypt(new int[]{13203, 255, 252, 244, 224, 204, 230, 227, 255, 252, 242, 247}), queue.toString());
                event.put(decrypt_string.decrypt(new int[]{62026, 38, 37, 45, 21, 57, 41, 47, 36, 47}), String.valueOf(reason));
                EventReporter.report(event, context);
                if (reportState != null) {
                    // The count is raised only after EventReporter.report returns and is written
                    // back through ConfigManager, so a later fromJson sees it.
                    reportState.count++;
                    ConfigManager.getInstance(context).saveReportState(ReportState.toJson(reportState));
                }
            }
        } catch (Throwable unused) {
            // Any failure while loading state or sending discards the buffered messages.
            queue.clear();
        }
    }

    /**
     * A default-key match queues the message once and skips both other lists. Otherwise a key
     * present in both the primary and secondary lists is queued twice. Any exception turns routing
     * off until updateEnabled runs again.
     */
    public static void routeMessage(String key, String message) {
        try {
            if (!enabled.get()) {
                return;
            }
            if (defaultKeys.contains(key)) {
                if (queue != null) {
                    queue.offer(message);
                }
                return;
            }
            offerIfPrimary(key, message);
            offerIfSecondary(key, message);
        } catch (Throwable unused) {
            enabled.set(false);
        }
    }
}
