/*
 * Caches analytics configurations and serves values looked up through EdgeAnalyticsManager.
 * storeConfig accepts a JSON config only when its request key has the required prefix and its
 * action list is non-empty. It then queues the whole config, records any positive threshold, and
 * files each listed key into one of two key-to-mode maps, chosen by the config's report type.
 * getCachedValue reads the first map for single lookups, and buildReport walks the second to
 * assemble a report for an ad item. All state is static, held in concurrent collections and
 * emptied only by clearAll.
 */
package com.qq.e.comm.plugin.edgeanalytics;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class EdgeAnalyticsCache {
    /**
     * Every accepted config object, in arrival order; getReports hands out this same queue, so
     * callers may drain it.
     */
    private static final Queue<JSONObject> reports = new ConcurrentLinkedQueue<>();
    /**
     * Keys from configs whose report type is 1, each mapped to the mode taken from that config.
     */
    private static final Map<String, Integer> typeOneKeys = new ConcurrentHashMap<>();
    /**
     * Keys from configs whose report type is 2, mapped the same way; only buildReport reads them.
     */
    private static final Map<String, Integer> typeTwoKeys = new ConcurrentHashMap<>();
    private static final Map<String, Integer> thresholds = new ConcurrentHashMap<>();

    /**
     * Returns null if the manager is not ready, the category is unknown, a mode 3 category has no
     * id, or the query finds nothing. Otherwise it returns the field under the decoded name, which
     * opt also leaves null when absent.
     */
    public static Object getCachedValue(String category, String id) {
        if (!EdgeAnalyticsManager.getInstance().isReady()) {
            return null;
        }
        Integer mode = typeOneKeys.get(category);
        if (mode == null) {
            return null;
        }
        // Mode 3 keys are combined with the given id
        if (mode == 3) {
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            // For example, mode 3 category "c" with id "x" queries join("c", "x"); modes 1 and 2
            // query the category unchanged.
            category = AnalyticsRequest.join(category, id);
        }
        JSONObject queryResult = EdgeAnalyticsManager.getInstance().queryAnalyticsByKey(category);
        if (queryResult == null) {
            return null;
        }
        return queryResult.opt(decrypt_string.decrypt(new int[]{35869, 110, 112}));
    }

    /**
     * Appends a fixed decoded suffix, so the same key always maps to the same cache key.
     */
    public static String toCacheKey(String key) {
        return key + decrypt_string.decrypt(new int[]{48781, 210, 232, 236, 232, 245, 253});
    }

    public static Queue<JSONObject> getReports() {
        return reports;
    }

    public static JSONObject buildReport(String position, AdItem2 item) {
        if (EdgeAnalyticsManager.getInstance().isReady()) {
            Map<String, Integer> keys = typeTwoKeys;
            if (!keys.isEmpty()) {
                try {
                    JSONObject report = new JSONObject();
                    // A null item throws here for mode 2 entries, and the catch below then drops
                    // the whole report.
                    for (Map.Entry<String, Integer> entry : keys.entrySet()) {
                        String queryKey;
                        String curKey = entry.getKey();
                        int mode = entry.getValue();
                        if (mode == 1) {
                            queryKey = curKey;
                        } else if (mode == 2) {
                            // Mode 1 queries the key itself, mode 2 joins it with the item id and
                            // mode 3 with the position. Each found value is stored under the
                            // unjoined key.
                            queryKey = AnalyticsRequest.join(curKey, Integer.valueOf(item.getId()));
                        } else if (mode == 3) {
                            queryKey = AnalyticsRequest.join(curKey, position);
                        } else {
                            continue;
                        }
                        JSONObject queryResult = EdgeAnalyticsManager.getInstance().queryAnalyticsByKey(queryKey);
                        if (queryResult == null) {
                            continue;
                        }
                        String detailKey = decrypt_string.decrypt(new int[]{15527, 198, 195, 213, 194, 214});
                        Object obj = queryResult.opt(detailKey);
                        if (obj != null) {
                            report.put(curKey, obj);
                        }
                    }
                    // A report that collected nothing yields null, not an empty object.
                    if (report.length() > 0) {
                        return report;
                    }
                } catch (Exception e) {
                    Logger2.error(e.getMessage(), e);
                }
            }
        }
        return null;
    }

    public static Map<String, Integer> getThresholds() {
        return thresholds;
    }

    public static void storeConfig(String requestKey, String strConfig) {
        if (TextUtils.isEmpty(requestKey) || TextUtils.isEmpty(strConfig)) {
            return;
        }
        String prefix = decrypt_string.decrypt(new int[]{16874, 143, 139, 137, 140, 141, 181});
        if (!requestKey.startsWith(prefix)) {
            return;
        }
        try {
            JSONObject jsonConfig = new JSONObject(strConfig);
            JSONArray commands = AnalyticsRequest.parseActionList(jsonConfig);
            if (commands != null && commands.length() > 0) {
                // The config is queued before the remaining parsing, so a later exception still
                // leaves it in reports.
                reports.add(jsonConfig);
                int threshold = AnalyticsRequest.parseStatusCode(jsonConfig);
                // A threshold of zero or less is not recorded.
                if (threshold > 0) {
                    // Store under the request key without its six-character prefix
                    thresholds.put(requestKey.substring(6), threshold);
                }
                // Every key in this config gets messageType as its mode, and a later config with
                // the same key overwrites it.
                int messageType = AnalyticsRequest.parseVersion(jsonConfig);
                int reportType = AnalyticsRequest.parseEventCode(jsonConfig);
                Map<String, Integer> keys;
                for (int i = 0; i < commands.length(); i++) {
                    String key = commands.optString(i);
                    if (!TextUtils.isEmpty(key)) {
                        if (reportType == 1) {
                            keys = typeOneKeys;
                        } else if (reportType == 2) {
                            keys = typeTwoKeys;
                        } else {
                            continue;
                        }
                        keys.put(key, messageType);
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(e.getMessage(), e);
        }
    }

    public static void clearAll() {
        reports.clear();
        typeOneKeys.clear();
        typeTwoKeys.clear();
        thresholds.clear();
    }
}
