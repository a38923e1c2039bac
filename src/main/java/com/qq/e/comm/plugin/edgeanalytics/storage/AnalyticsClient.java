package com.qq.e.comm.plugin.edgeanalytics.storage;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.edgeanalytics.storage2.PreferenceStore;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Decides which report events are stored in EventDatabase, and keeps JSON objects in a memory map
 * backed by PreferenceStore.
 */
public class AnalyticsClient {

    private final ExecutorService executor;
    private final Map<String, JSONObject> jsonCache;
    private final Context context;
    private HashSet<Integer> priorityIds;
    private HashSet<Integer> reportIds;

    /**
     * Id sets are loaded before refreshIds runs. The preference flag is written only while it is
     * still false, so it is set once and then left alone.
     */
    public AnalyticsClient(ExecutorService executors) {
        context = ServiceLocator.getInstance().getContext();
        this.executor = executors;
        jsonCache = new ConcurrentHashMap<>();
        loadIds();
        refreshIds();
        if (!PreferenceStore.getBoolean(decrypt_string.decrypt(new int[]{62500, 76, 69, 87, 84}), false)) {
            PreferenceStore.putBoolean(decrypt_string.decrypt(new int[]{62500, 76, 69, 87, 84}), true);
        }
    }

    public static Context getContext(AnalyticsClient analyticsClient) {
        return analyticsClient.context;
    }

    /**
     * Null or empty input gives an empty set. A token that is not a number throws, and the
     * exception is caught, so ids parsed before it are kept and the rest are dropped. For tokens
     * 1, x, 3 the set holds only 1.
     */
    private HashSet<Integer> parseIds(String text) {
        HashSet<Integer> ids = new HashSet<>();
        if (TextUtils.isEmpty(text)) {
            return ids;
        }
        try {
            String[] tokens = text.split(decrypt_string.decrypt(new int[]{18, 62}));
            if (tokens != null && tokens.length > 0) {
                for (String token : tokens) {
                    ids.add(Integer.parseInt(token));
                }
            }
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        return ids;
    }

    /**
     * Static, and a no-op unless the preference flag is true. The clearing and the
     * trimRecords(null) call run on ThreadPools.executor, not on an instance executor.
     */
    public static void flush() {
        if (!PreferenceStore.getBoolean(decrypt_string.decrypt(new int[]{44103, 47, 38, 52, 55}), false)) {
            return;
        }
        ThreadPools.executor.submit(new Runnable() {
            @Override
            public void run() {
                PreferenceStore.clear();
                EventDatabase.getInstance(ServiceLocator.getInstance().getContext()).trimRecords(null);
            }
        });
    }

    /**
     * Trimming runs on the instance executor, so it can finish after the constructor has returned.
     */
    private void sendIds(final int[] iArr) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventDatabase.getInstance(context).trimRecords(iArr);
            }
        });
    }

    private String readCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return PreferenceStore.getString(key, null);
    }

    /**
     * Runs at most once per 86400000 ms (24 h). The timestamp is written only after every token
     * parses, so an empty setting or a bad token leaves it unchanged and the refresh is tried
     * again on the next construction.
     */
    private void refreshIds() {
        if (System.currentTimeMillis() - PreferenceStore.getLong(decrypt_string.decrypt(new int[]{48731, 55, 63, 63, 47, 50, 54, 62}), 0L) < 86400000) {
            return;
        }
        String setting = ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{43294, 123, 115, 122, 123, 122}), decrypt_string.decrypt(new int[]{5146}));
        try {
            if (TextUtils.isEmpty(setting)) {
                return;
            }
            String[] tokens = setting.split(decrypt_string.decrypt(new int[]{20415, 147}));
            int[] ids = new int[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                ids[i] = Integer.parseInt(tokens[i]);
            }
            PreferenceStore.putLong(decrypt_string.decrypt(new int[]{48731, 55, 63, 63, 47, 50, 54, 62}), System.currentTimeMillis());
            sendIds(ids);
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }

    private void loadIds() {
        priorityIds = parseIds(ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{19639, 210, 210, 222, 192, 219, 196, 195}), decrypt_string.decrypt(new int[]{10054})));
        reportIds = parseIds(ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{821, 80, 80, 92, 87, 89, 70, 65}), decrypt_string.decrypt(new int[]{10054})));
    }

    /**
     * Looks in memory first, then in PreferenceStore. A value read from preferences is not added
     * to jsonCache. With strict false, any object found is returned. With strict true, it is
     * returned only if queryArgs is non-empty and equals the object's field; otherwise the entry
     * is removed from both stores and null is returned.
     */
    public JSONObject getCachedJson(String key, String queryArgs, boolean strict) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        JSONObject cached = jsonCache.get(key);
        if (cached == null) {
            String stored = readCache(key);
            if (!TextUtils.isEmpty(stored)) {
                cached = new JsonBuilder(stored).getJson();
            }
        }
        if (cached == null) {
            return null;
        }
        if (!strict || (!TextUtils.isEmpty(queryArgs) && queryArgs.equals(cached.optString(decrypt_string.decrypt(new int[]{30773, 69, 93}))))) {
            return cached;
        }
        removeCache(key);
        return null;
    }

    public void report(final ReportEvent reportEvent, boolean force) {
        // An event is stored if its id is in priorityIds, or if force is true and the id is not in
        // reportIds. Every other event is dropped. The insert runs asynchronously.
        if (!(force && !reportIds.contains(reportEvent.getType())) && !priorityIds.contains(reportEvent.getType())) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventDatabase.getInstance(AnalyticsClient.getContext(AnalyticsClient.this)).insertEvent(reportEvent);
            }
        });
    }

    /**
     * Memory only. Nothing is written to PreferenceStore here.
     */
    public void putCachedJson(String key, JSONObject json) {
        jsonCache.put(key, json);
    }

    /**
     * Returns false for null. Otherwise returns true while the stored time is still inside the
     * lifetime.
     */
    public boolean isFresh(JSONObject cached, int lifetime) {
        boolean fresh = false;
        if (cached == null) {
            return false;
        }
        // A non-zero value in the object overrides the argument.
        int storedLifetime = cached.optInt(decrypt_string.decrypt(new int[]{18088, 193, 222}), 0);
        if (storedLifetime != 0) {
            lifetime = storedLifetime;
        }
        long storedTime = cached.optLong(decrypt_string.decrypt(new int[]{30435, 151, 144}), 0L);
        // A positive interval is a lifetime in seconds; otherwise it is measured in days.
        if (lifetime > 0) {
            // 1000L keeps the multiplication in long. Example: lifetime = 60 with stored time T gives
            // true until T + 60000 ms.
            if (storedTime + (lifetime * 1000L) > System.currentTimeMillis()) {
                fresh = true;
            }
            return fresh;
        } else if (StringUtil.getDayStartMillis(1 + lifetime) < storedTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the key from both memory and preferences. An empty key is ignored.
     */
    public void removeCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        jsonCache.remove(key);
        PreferenceStore.remove(key);
    }
}
