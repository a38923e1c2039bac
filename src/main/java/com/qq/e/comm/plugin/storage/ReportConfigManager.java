/*
 * Holds static, process-wide state that decides which hashed config values are attached to a
 * report as an id list. load reads filter rules and an exclusion list from settings once; it runs
 * only from markMatchedKey, so until that is first called the filter map is empty and attachIdList
 * does nothing. applyResponse records one hash per watched key found in a settings response.
 * attachIdList then gathers the hashes whose filters allow the report, sorts them and writes them
 * joined into the report. All maps are concurrent and load is synchronized.
 */
package com.qq.e.comm.plugin.storage;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ReportConfigManager {
    private static final String TAG = "g";
    private static final Map<String, ReportFilter> filters = new ConcurrentHashMap<>();
    private static final Map<Integer, Boolean> excludedIds = new ConcurrentHashMap<>();
    private static volatile boolean loaded;
    private static volatile boolean enabled;
    private static final Map<String, Boolean> matchedKeys = new ConcurrentHashMap<>();
    private static final Map<String, Integer> hashes = new ConcurrentHashMap<>();


    /**
     * 获取过滤公式，只加载一次
     */
    private synchronized static void load() {
        // loaded is set even if parsing throws, so a bad config is never retried. Whatever was
        // parsed before the failure stays in the maps.
        if (loaded) {
            return;
        }

        try {
            ConfigReader settings = ServiceLocator.getInstance().getSettings();

            String filterJsonString = settings.getStringOrDefault(
                    decrypt_string.decrypt(new int[]{4937, 44, 57, 40, 61, 44, 37, 42}),
                    decrypt_string.decrypt(new int[]{36900})
            );
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{56864, 67, 79, 78, 70, 73, 71, 26, 0, 5, 83}), filterJsonString);
            JSONObject filtersJson = JsonBuilder.fromJson(filterJsonString).getJson();

            // Each top-level key becomes one ReportFilter. A value that is not an object gives
            // optJSONObject's null; ReportFilter's constructor catches the resulting exception,
            // leaving a filter that allows nothing.
            Iterator<String> it = filtersJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                filters.put(key, new ReportFilter(filtersJson.optJSONObject(key)));
            }

            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{15010, 208, 215, 206, 199, 130, 209, 203, 216, 199, 152, 130, 135, 209}), filters.size());

            ConfigReader settings2 = ServiceLocator.getInstance().getSettings();
            String excludeIdList = settings2.getStringOrDefault(decrypt_string.decrypt(new int[]{48333, 168, 189, 172, 185, 168, 161, 175}), decrypt_string.decrypt(new int[]{4379}));

            // Entries that do not parse as integers after trimming are skipped silently.
            for (String id : excludeIdList.split(decrypt_string.decrypt(new int[]{50793, 69}))) {
                try {
                    excludedIds.put(Integer.parseInt(id.trim()), Boolean.TRUE);
                } catch (NumberFormatException ignore) {
                }
            }

            // enabled depends only on whether one particular filter key is present.
            enabled = filters.containsKey(decrypt_string.decrypt(new int[]{59724, 102}));
        } catch (Throwable thrown) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{59710, 87, 80, 87, 74, 108, 75, 82, 91, 30, 91, 76, 76, 81, 76}), thrown);
        }

        loaded = true;
    }


    /**
     * 从AdSettings中记录各key对应值的hash
     */
    public static void applyResponse(AdSettings2 adSettings) {
        // When enabled, only keys passed to markMatchedKey are looked up in the response;
        // otherwise every filter key is. An empty key set returns before the response is touched.
        Set<String> keys = enabled ? matchedKeys.keySet() : filters.keySet();
        if (keys.isEmpty()) {
            return;
        }

        try {
            if (null != adSettings) {
                JSONObject jo = adSettings.dataObject;
                if (null != jo) {
                    for (String key : keys) {
                        String value = jo.optString(key);
                        if (!TextUtils.isEmpty(value)) {
                            recordHash(key, value);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{45964, 254, 233, 239, 227, 254, 232, 172, 233, 244, 252, 172, 252, 237, 254, 237, 225, 172, 233, 254, 254, 227, 254}), thrown);
        }
    }

    public static void attachIdList(JsonReportBase report) {
        if (filters.size() == 0) {
            return;
        }

        // Exclusion is decided by the report's type alone, before any hashes are collected.
        if (excludedIds.containsKey(report.getType())) {
            // 在排除名单的不携带id列表
            return;
        }

        List<Integer> ids = collectIds(report);
        if (ids.size() == 0) {
            return;
        }

        // Sorting makes the joined string independent of the map's iteration order.
        Collections.sort(ids);
        String spec = decrypt_string.decrypt(new int[]{18894, 226});
        String s = TextUtils.join(spec, ids);
        report.putString(s);
    }

    /**
     * Only the first value seen for a key is kept; later values for the same key are ignored. The
     * stored id is String.hashCode of the key and value formatted together, so it is a 32-bit
     * number and two different pairs can collide.
     */
    public static void recordHash(String key, String value) {
        if (hashes.containsKey(key)) {
            return;
        }

        String hash = String.format(decrypt_string.decrypt(new int[]{63263, 58, 108, 64, 58, 108}), key, value);
        hashes.put(key, hash.hashCode());
    }

    /**
     * Strings that are non-numeric or outside int range count as not large. For example, "10000"
     * gives false and "10001" gives true.
     */
    private static boolean isLargeId(String id) {
        boolean flag = false;
        try {
            flag = (Integer.parseInt(id) > 10000);
        } catch (Throwable ignore) {
        }

        return flag;
    }

    /**
     * If one particular filter exists and allows the type, every recorded hash is returned and the
     * other filters are not checked. Its orientation argument is null, so only enableAll or a type
     * or category match decides. Otherwise, each filter that allows the type and orientation
     * contributes the hash recorded under its own key, if there is one.
     */
    private static List<Integer> collectIds(JsonReportBase report) {
        ReportFilter filter = filters.get(decrypt_string.decrypt(new int[]{9031, 109}));
        if (null != filter && filter.isAllowed(report.getType(), null)) {
            return new ArrayList<>(hashes.values());
        }

        List<Integer> ret = new ArrayList<>();
        for (Map.Entry<String, ReportFilter> e : filters.entrySet()) {
            String key = e.getKey();
            ReportFilter f = e.getValue();
            // With no params the orientation is null. A params orientation of 0 (unset) also skips
            // the orientation gate in ReportFilter.
            boolean allowed = f.isAllowed(report.getType(), null == report.getParams() ? null : report.getParams().getOrientation());
            if (allowed) {
                Integer id = hashes.get(key);
                if (null != id) {
                    ret.add(id);
                }
            }
        }

        return ret;
    }

    public static void clearMatched() {
        matchedKeys.clear();
    }

    /**
     * This call also triggers the one-time load. A key is kept only when enabled is true and the
     * key is a number above 10000.
     */
    public static void markMatchedKey(String key) {
        load();
        if (!enabled) {
            return;
        }
        if (isLargeId(key)) {
            matchedKeys.put(key, Boolean.TRUE);
        }
    }
}
