/*
 * Keeps a process-wide cache of server-provided key/value settings and tells registered callbacks
 * when usable values are available. init must run first, because it creates the PropertyStore, the
 * pending-callback Vector and the main-looper Handler that loadData uses without null checks.
 * loadData queues the callback and checks the cached package list and the last sync time. When
 * neither shows usable data it calls fetchRemoteData, which loads through DataLoader with
 * CacheDataParser and saves the parsed map. Each path ends in postCallbacks, which runs the queued
 * callbacks on the main thread and empties the queue.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.auth.CookieSyncer;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CacheManager {
    /**
     * Default used when the store has no period value; it is multiplied by refreshIntervalMillis,
     * so 60 gives 60 × 60,000 = 3,600,000 ms, one hour.
     */
    public static long refreshIntervalSeconds = 60;
    public static long refreshIntervalMillis = 60 * 1000;
    private Context context;
    private PropertyStore store;
    private boolean loading;
    /**
     * A Vector, so adds from any thread and the copy-and-clear in postCallbacks lock the same
     * monitor.
     */
    private List<Callback2> callbacks;
    private Handler mainHandler;

    public interface Callback2 {
        void onDone();
    }

    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialized, which the JVM
     * does once, so every caller gets the same object.
     */
    public static class InstanceHolder {
        private static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
    private CacheManager(){

    }
    public static CacheManager getInstance() {
        return CacheManager.InstanceHolder.getInstance();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        store = new PropertyStore(context.getApplicationContext());
        callbacks = new Vector<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns defaultValue until init has created the store; afterwards PropertyStore.get checks
     * its memory map before ConfigManager.
     */
    public String getValue(String key, String defaultValue) {
        if (store == null) {
            return defaultValue;
        }
        return store.get(key, defaultValue);
    }

    // callback 运行在主线程
    public void loadData(String packageName, Callback2 callback) {
        LOG.i(decrypt_string.decrypt(new int[]{51564, 57, 2, 5, 3, 2, 47, 3, 2, 10, 5, 11, 33, 13, 2, 13, 11, 9, 30}),
                decrypt_string.decrypt(new int[]{52540, 91, 93, 81, 89, 108, 87, 91, 6})+ packageName);
        // A null callback is not queued, but the freshness check and any fetch still run.
        if (callback != null) {
            callbacks.add(callback);
        }
        String cachedPackages = store.get(decrypt_string.decrypt(new int[]{1802, 104, 102, 107, 105, 97, 102, 99, 121, 126}), decrypt_string.decrypt(new int[]{53914}));
        // The package check is a substring test on the stored text, so a name contained in a
        // longer listed name also counts; an empty packageName never counts.
        boolean hasCache = !TextUtils.isEmpty(packageName) && cachedPackages.contains(packageName);
        if (hasCache) {
            LOG.i(decrypt_string.decrypt(new int[]{51564, 57, 2, 5, 3, 2, 47, 3, 2, 10, 5, 11, 33, 13, 2, 13, 11, 9, 30}),
                    decrypt_string.decrypt(new int[]{22652, 30, 16, 29, 31, 23, 48, 21, 15, 8, 92, 29, 12, 12}));
        }
        // 取出上次同步成功的时间
        long lastSyncTime = ConfigManager.getInstance(context).getLastSyncTime();
        try {
            // The stored value is parsed as an int and multiplied as a long, so a stored 5 gives
            // 300,000 ms. Non-numeric text throws, is caught below and leaves hasCache as the
            // package check set it.
            long refreshInterval = Integer.parseInt(store.get(decrypt_string.decrypt(new int[]{2242, 171, 172, 182, 167, 176, 180, 163, 174}), String.valueOf(refreshIntervalSeconds))) * refreshIntervalMillis;
            LOG.i(decrypt_string.decrypt(new int[]{51564, 57, 2, 5, 3, 2, 47, 3, 2, 10, 5, 11, 33, 13, 2, 13, 11, 9, 30}),
                    decrypt_string.decrypt(new int[]{41983, 156, 144, 146, 146, 144, 145, 188, 144, 145, 153, 150, 152, 223, 150, 145, 139, 154, 141, 137, 158, 147, 171, 150, 146, 154, 223, 197, 223})+ refreshInterval);
            LOG.i(decrypt_string.decrypt(new int[]{51564, 57, 2, 5, 3, 2, 47, 3, 2, 10, 5, 11, 33, 13, 2, 13, 11, 9, 30}),
                    decrypt_string.decrypt(new int[]{2921, 10, 6, 4, 4, 6, 7, 42, 6, 7, 15, 0, 14, 73, 5, 8, 26, 29, 60, 25, 13, 8, 29, 12, 61, 0, 4, 12, 73, 83, 73})+ lastSyncTime);
            LOG.i(decrypt_string.decrypt(new int[]{51564, 57, 2, 5, 3, 2, 47, 3, 2, 10, 5, 11, 33, 13, 2, 13, 11, 9, 30}),
                    decrypt_string.decrypt(new int[]{4460, 15, 3, 1, 1, 3, 2, 47, 3, 2, 10, 5, 11, 76, 15, 25, 30, 30, 9, 2, 24, 56, 5, 1, 9, 76, 86, 76})+ System.currentTimeMillis());
            // 当前缓存还在有效期内， 直接用当前缓存
            if (lastSyncTime + refreshInterval > System.currentTimeMillis()) {
                // Example: a sync at 1,000,000 ms with a 3,600,000 ms period counts as fresh until
                // 4,600,000 ms. A lastSyncTime of 0 is never fresh against a real clock.
                hasCache = true;
            }
        } catch (Exception e) {
            LOG.e(decrypt_string.decrypt(new int[]{51564, 57, 2, 5, 3, 2, 47, 3, 2, 10, 5, 11, 33, 13, 2, 13, 11, 9, 30}),
                    decrypt_string.decrypt(new int[]{41862, 244, 227, 247, 243, 227, 245, 242, 197, 233, 232, 224, 239, 225, 188, 166, 239, 232, 242, 227, 244, 240, 231, 234, 166, 227, 244, 244, 233, 244, 166})+ e);
        }
        if (hasCache) {
            postCallbacks();
        } else {
            // With lastSyncTime 0 no sync has succeeded, so callbacks wait for the fetch.
            // Otherwise they run now on the old values. Because that post is queued first and
            // clears the list, the fetch's later post does not repeat them.
            if (lastSyncTime != 0 ) {
                // 当前缓存已经无效， 但是可以先用上一次同步完成的结果
                postCallbacks();
            }
            fetchRemoteData(packageName);
        }
    }

    /**
     * Callable from any thread; who is notified depends on the list when the Runnable runs, not
     * when post is called.
     */
    private void postCallbacks() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread. The pending callbacks are copied and cleared under the
                // Vector's lock, so a callback added meanwhile is kept for a later post.
                List<Callback2> pending;
                synchronized (callbacks) {
                    pending = new ArrayList<>(callbacks);
                    callbacks.clear();
                }
                // Cleared before the loop, so each registered callback fires once per post. A
                // second post that is already queued then finds the list empty.
                for (Callback2 c: pending) {
                    c.onDone();
                }
            }
        });
    }

    /**
     * Builds the request parameters: the package name, the last account from CookieSyncer and,
     * when Device.isSupportVaid() is true, one stored value. It sends them through DataLoader with
     * a fresh CacheDataParser.
     */
    private void fetchRemoteData(final String packageName) {
        LOG.d(decrypt_string.decrypt(new int[]{44753, 132, 191, 184, 190, 191, 146, 190, 191, 183, 184, 182, 156, 176, 191, 176, 182, 180, 163}), decrypt_string.decrypt(new int[]{13178, 30, 21, 40, 31, 11, 15, 31, 9, 14, 90, 25, 21, 23, 23, 21, 20, 90, 25, 21, 20, 28, 19, 29}));
        final Map<String,String> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{56376, 91, 87, 86, 94, 81, 95, 108, 65, 72, 93}), decrypt_string.decrypt(new int[]{54576, 67, 84, 91}));
        map.put(decrypt_string.decrypt(new int[]{11186, 194, 211, 209, 217, 211, 213, 215, 252, 211, 223, 215}), packageName);
        map.put(decrypt_string.decrypt(new int[]{47849, 154, 156, 153, 153, 134, 155, 157, 173, 140, 142, 155, 136, 141, 140, 191, 140, 155, 154, 128, 134, 135}), decrypt_string.decrypt(new int[]{15649, 85, 83, 84, 68}));
        if (Device.isSupportVaid()) {
            // A new PropertyStore starts with an empty memory map, so this read goes through to
            // ConfigManager.
            PropertyStore store = new PropertyStore(context);
            map.put(decrypt_string.decrypt(new int[]{49970, 68, 83, 91, 86}), store.get(decrypt_string.decrypt(new int[]{49970, 68, 83, 91, 86}), decrypt_string.decrypt(new int[]{35043})));
        }
        String uuid = CookieSyncer.getInstance(context).getLastAccount();
        map.put(decrypt_string.decrypt(new int[]{59208, 39, 56, 45, 38, 33, 44}), uuid);
        DataLoadListener listener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus status) {
                LOG.i(decrypt_string.decrypt(new int[]{5184, 21, 46, 41, 47, 46, 3, 47, 46, 38, 41, 39, 13, 33, 46, 33, 39, 37, 50}), decrypt_string.decrypt(new int[]{3316, 134, 145, 133, 129, 145, 135, 128, 176, 149, 128, 149, 135, 212, 145, 134, 134, 155, 134, 212, 206}) + status.toString());
                // Failure still posts the callbacks so callers are not left waiting; lastSyncTime
                // stays as it was, so the next loadData sees the same stale time and fetches
                // again.
                postCallbacks();
                loading = false;
            }

            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                Map<String,String> map = (Map<String, String>) dataResult.getData();
                if (map != null) {
                    // Values are saved before the callbacks are posted, so getValue inside onDone
                    // sees the new data.
                    store.saveAll(map);
                }
                postCallbacks();
                // The sync time is recorded only on success, which starts a new freshness period
                // for loadData.
                ConfigManager.getInstance(context).setLastSyncTime(System.currentTimeMillis());
                loading = false;
            }
        };
        DataLoader.load(NamedEntry.DATA_URL, map, listener, new CacheDataParser(context));
    }
}
