/*
 * Keeps an in-memory list of JSON page items for one placement id and saves it to a per-placement
 * file in the plugin home directory. Items arrive through addPages or setPageList and are swapped
 * in as a whole new list rather than edited in place. persistAsync writes them on a thread pool
 * while holding a fair lock, and a deferred flag records that a skipped write is still owed.
 * checkAvailable, next and refresh test items against a minutes-based time window and an
 * EdgeAnalyticsConfig check, reporting events when items are rejected. Subclasses supply
 * selectItem, which picks what next() returns, and handleItem, which processes one item during
 * refresh.
 */
package com.qq.e.comm.plugin.pagecache3;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.pagecache2.PageBatch;
import com.qq.e.comm.plugin.pagecache2.PageCache;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dynamic.TemplateManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public abstract class PageCacheBase implements PageSource {

    public static final String TAG = PageCache.TAG;
    private final String posId;
    /**
     * Supplies the app id for the stored count lookup and feeds the minute defaults and the
     * EdgeAnalyticsConfig checks.
     */
    private AdItem2 posConfig;

    /**
     * A config that refresh uses in place of its own argument once, then clears, but only when
     * some item was handled.
     */
    public JSONObject pendingConfig;
    /**
     * Replaced as a whole by addPages and setPageList instead of being changed in place, so
     * readers iterating an older list are not disturbed by those swaps.
     */
    public volatile CopyOnWriteArrayList<JSONObject> items = new CopyOnWriteArrayList<>();
    private volatile PageBatch pageList;
    /**
     * Reset to 0 whenever setPageList installs a new batch; addPages leaves it unchanged when it
     * appends.
     */
    public volatile int loadCount;

    /**
     * Fair, so queued background writes acquire it in arrival order; getLock exposes it so other
     * code can run under the same lock as persistAsync.
     */
    private final Lock lock = new ReentrantLock(true);
    /**
     * Set when addPages changed items without saving; a later addPages with archive true, even one
     * carrying no items, then triggers the owed write.
     */
    private boolean deferred = false;

    public static Lock getLock(PageCacheBase cache) {
        return cache.lock;
    }

    /**
     * Returns the current time minus the window's end, not the time left: negative before the
     * window ends, positive after.
     */
    private long remainingTtl(long configMinutes, long cachedTimestamp) {
        // Converts minutes to milliseconds; 5 minutes after a timestamp of 1,000,000 gives
        // 1,300,000.
        long expireAt = cachedTimestamp + configMinutes * 60L * 1000L;
        return System.currentTimeMillis() - expireAt;
    }

    public PageCacheBase(String posId, AdItem2 posConfig) {
        this.posId = posId;
        this.posConfig = posConfig;
    }

    /**
     * Without shouldReport this always answers false, so checkAvailable accepts the item without
     * the edge check.
     */
    private boolean checkExpire(boolean shouldReport, JSONObject obj) {
        if (!shouldReport) {
            return false;
        }
        long timestamp = obj.optLong(decrypt_string.decrypt(new int[]{54690, 195, 198, 240, 199, 214, 215, 208, 204,
                246, 203, 207, 199}));
        return EdgeAnalyticsConfig.isExpired(timestamp, this.posConfig);
    }

    public static String getPosId(PageCacheBase cache) {
        return cache.posId;
    }

    public static AdItem2 getConfig(PageCacheBase cache) {
        return cache.posConfig;
    }

    /**
     * Returns the first item whose id field equals target, compared with the null-tolerant
     * TextUtils.equals; null when nothing matches.
     */
    public JSONObject findItem(String target) {
        String id = null;
        for (JSONObject item : items) {
            id = item.optString(decrypt_string.decrypt(new int[]{35176, 28, 26, 9, 11, 13, 1, 12}));
            if (TextUtils.equals(target, id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void addPages(PageBatch list, boolean archive) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{61772, 45, 40, 40, 8, 45, 56, 45, 31, 35, 57, 62, 47,
                41, 96, 108, 104376, 103676, 108, 1, 41, 33, 35, 62, 53, 108, 101983, 109076}));
        // A batch with no items never replaces or extends the current list.
        List<JSONObject> incoming = list.getItems();
        if (incoming.isEmpty()) {
            // Lets an empty batch still flush changes that earlier calls with archive false left
            // unsaved.
            if (archive && deferred) {
                persistAsync();
            }
            return;
        }
        if (items.isEmpty()) {
            // The first batch is installed directly, which also resets loadCount; setPageList is
            // told not to save because the archive flag is handled below.
            setPageList(list, false);
        } else {
            // A fresh list holding the old items followed by the new ones is built and then
            // published, so the shared list is never mutated while others read it.
            CopyOnWriteArrayList<JSONObject> updated = new CopyOnWriteArrayList<>();
            updated.addAll(items);
            updated.addAll(incoming);
            items = updated;
            pageList = new PageBatch(updated);
        }
        if (archive) {
            persistAsync();
        } else {
            // Marks the change as unsaved so a later addPages with archive true writes it.
            deferred = true;
        }
    }

    @Override
    public void refresh(String targetId, JSONObject fresh) {
        // A set, so the item found by id is handled only once even if it also fails checkItem
        // below.
        Set<JSONObject> candidates = new HashSet<JSONObject>();
        JSONObject existing = findItem(targetId);
        if (existing != null) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{9176, 170, 189, 181, 183, 174, 189, 244, 248, 172,
                    170, 185, 187, 189, 145, 188, 248, 229, 248, 253, 171, 248, 87388, 83624, 82102, 109568, 95472,
                    89291, 96384, 93685}), targetId);
            candidates.add(existing);
        } else {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{9107, 225, 246, 254, 252, 229, 246, 191, 179, 231,
                    225, 242, 240, 246, 218, 247, 179, 174, 179, 182, 224, 179, 87319, 83683, 82173, 97889, 93598,
                    95419, 89216, 96459, 93630}), targetId);
        }
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{25802, 184, 175, 167, 165, 188, 175, 230, 234, 68618,
                66351, 66277, 78060, 66499, 125709, 66517, 70222, 80565, 77952}));
        // checkItem calls isExpired with reporting on, so this pass can itself send load reports
        // for items inside their time window.
        for (JSONObject item : items) {
            if (!checkItem(item)) {
                candidates.add(item);
            }
        }
        Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{55553, 115, 100, 108, 110, 119, 100, 45, 33, 111041,
                111690, 101169, 87750, 114206, 113777, 113263, 33, 36, 114, 33, 114272}),
                Math.max(candidates.size() - 1, 0));
        boolean anyChanged = false;
        for (JSONObject item : candidates) {
            // Every candidate is handled even after one returns true; the results are OR-ed
            // together.
            boolean didHandle = handleItem(item);
            anyChanged = anyChanged | didHandle;
        }
        Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{1269, 135, 144, 152, 154, 131, 144, 217, 213, 184,
                144, 152, 154, 135, 140, 213, 90501, 92059, 88327, 97550, 103057, 89977, 93984, 130041, 90842, 86227,
                103413, 101748, 90625, 90437, 90482, 84483, 97254, 90029, 213, 200, 213, 208, 134, 213}), anyChanged);
        if (anyChanged) {
            // A config stored through setPendingConfig wins over the argument and is used only
            // once.
            if (pendingConfig != null) {
                fresh = pendingConfig;
                pendingConfig = null;
            }
            boolean valid = false;
            if (fresh != null) {
                // The chosen config is persisted only when checkItem accepts it; a null config
                // skips this step and the item list is still saved below.
                valid = checkItem(fresh);
                if (valid) {
                    persistItem(fresh);
                }
            }
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{4673, 40, 47, 50, 36, 51, 53, 21, 46, 2, 52, 51,
                    51, 36, 47, 53, 8, 47, 37, 36, 57, 109, 97, 50, 53, 32, 47, 37, 35, 56, 5, 32, 53, 32, 95342, 83559,
                    95560, 96009, 97, 124, 97, 100, 50}), valid);
            // Runs whenever any item was handled, whether or not the config was persisted.
            persistAsync();
        }
    }

    @Override
    public void setPendingConfig(JSONObject config) {
        pendingConfig = config;
    }

    public boolean isExpired(JSONObject obj, boolean shouldReport) {
        // Null counts as not expired, which also covers checkAvailable when no pending config is
        // set.
        if (obj == null) return false;

        AdSettings2 settings = null;
        try {
            JSONObject sub = obj.optJSONObject(decrypt_string.decrypt(new int[]{39724, 92, 67, 95, 111, 74, 75}));
            settings = new AdSettings2(sub);
        } catch (Exception e) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{42382, 231, 253, 216, 239, 226, 231, 234, 88706,
                    237, 225, 224, 232, 231, 233, 174, 254, 239, 252, 253, 235, 174, 235, 252, 252, 225, 252}));
        }

        int defaultMinutes = NetworkUtil.resolveDefaultMinutes(posId, settings, posConfig);
        // optInt gives 0 when the field is missing; resolveMinutes then decides between this value
        // and the default.
        int itemMinutes = obj.optInt(decrypt_string.decrypt(new int[]{11436, 205, 200, 243, 201, 212, 220, 197, 222,
                201}));
        int expireMinutes = NetworkUtil.resolveMinutes(itemMinutes, defaultMinutes);

        long timestamp = obj.optLong(decrypt_string.decrypt(new int[]{17347, 162, 167, 128, 162, 160, 171, 166, 167,
                151, 170, 174, 166}));
        long overdue = remainingTtl(expireMinutes, timestamp);
        // True while the current time is at or before timestamp plus the window: timestamp
        // 1,000,000 with 5 minutes gives true at 1,200,000 (overdue -100,000) and false at
        // 1,400,000 (overdue 100,000).
        boolean expired = overdue <= 0;
        if (!expired) {
            if (shouldReport) {
                LoadReport report = new LoadReport(2301002);
                // Sends the overshoot in whole minutes by integer division; 100,000 ms becomes 1.
                report.setTimestamp(overdue / 1000L / 60L);
                EventReporter.report(report);
            }
            Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{41550, 42, 47, 58, 47, 110, 39, 61, 110,
                    39, 32, 56, 47, 34, 39, 42, 98, 110, 34, 33, 47, 42, 26, 39, 35, 43, 110, 115, 110}) + timestamp
                    + decrypt_string.decrypt(new int[]{17720, 24, 85, 75, 20, 24, 93, 64, 72, 81, 74, 93, 108, 81, 85,
                    93, 24, 5, 24}) + expireMinutes + decrypt_string.decrypt(new int[]{52855, 87, 26, 30, 25, 91, 87,
                    20, 2, 5, 5, 18, 25, 3, 35, 30, 26, 18, 87, 74, 87}) + System.currentTimeMillis()
                    + decrypt_string.decrypt(new int[]{14894, 14, 67, 93}));
        }
        return expired;
    }

    @Override
    public boolean checkAvailable(boolean shouldReport) {
        // The pending config is checked without reporting; if it passes and the stored count for
        // this app and placement reads 1, availability is granted without looking at items.
        if (isExpired(pendingConfig, false)) {
            String store = posConfig.getAppId();
            int count = LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{63406, 222, 198, 205, 199, 220, 207,
                    203}), store, posId, 0);
            if (count == 1) {
                return true;
            }
        }
        if (items.isEmpty()) {
            return false;
        }
        boolean shouldRegister = false;
        // Returns true at the first item that passes isExpired and is not rejected by the edge
        // check; items rejected by that check only mark a report.
        for (JSONObject item : items) {
            if (isExpired(item, false)) {
                if (checkExpire(shouldReport, item)) {
                    shouldRegister = true;
                } else {
                    return true;
                }
            }
        }
        // Reached only when no item was accepted; the 1407040 report carries 1 here, while next()
        // sends 0.
        if (shouldRegister) {
            ReportInfo info = new ReportInfo();
            info.setOrientation(posConfig);
            info.setTraceId(posId);
            EventReporter.report(1407040, info, 1);
        }
        return false;
    }

    @Override
    public PageBatch getPageList() {
        return pageList;
    }

    @Override
    public void setPageList(PageBatch list, boolean e) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{2684, 15, 25, 8, 56, 29, 8, 29, 47, 19, 9, 14, 31, 25,
                80, 92, 93320, 94156, 92, 49, 25, 17, 19, 14, 5, 92, 95599, 86308}));
        // A newly installed batch restarts the load counter.
        loadCount = 0;
        pageList = list;
        items = list.getItems();
        if (e) {
            persistAsync();
        }
    }

    @Override
    public void persistAsync() {
        // Cleared on the caller's thread before the background write runs, so a later addPages
        // sees the work as already queued.
        deferred = false;
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{25802, 191, 186, 174, 171, 190, 175, 140, 163, 166,
                175, 137, 171, 169, 162, 175, 230, 234, 79801, 80076, 79565, 67496, 79610, 234, 131, 133, 234, 72309,
                73409, 66110, 65914, 72665, 81810, 65869, 76348}));
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                String exitMessage = decrypt_string.decrypt(new int[]{61448, 125, 120, 108, 105, 124, 109, 78, 97, 100,
                        109, 75, 105, 107, 96, 109, 36, 40, 110074, 102936, 107159, 90562, 103734, 91401});
                Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{60403, 134, 131, 151, 146, 135, 150, 181, 154,
                        159, 150, 176, 146, 144, 155, 150, 223, 211, 112129, 113140, 100497, 113091, 211, 186, 188,
                        211, 103756, 102904, 70911, 102586, 111734, 92228, 112677, 98034}));
                // Writes for this cache run one at a time; the lock is released in the finally
                // block even when the write throws.
                PageCacheBase.getLock(PageCacheBase.this).lock();
                Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{38295, 226, 231, 243, 246, 227, 242, 209, 254,
                        251, 242, 212, 246, 244, 255, 242, 92827, 128903, 116488, 71200, 116289, 65686}));
                try {
                    if (PageCacheBase.this.items.isEmpty()) {
                        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{15939, 54, 51, 39, 34, 55, 38, 5, 42,
                                47, 38, 0, 34, 32, 43, 38, 115023, 14, 38, 46, 44, 49, 58, 99, 94318, 88883, 89389,
                                94329, 83001, 115023, 84151, 89574, 86086, 83001, 82256, 91419, 89028, 94389}));
                        // An empty list removes the placement's file instead of writing an empty
                        // record.
                        FileUtil.getPluginHomeFile(getPosId(PageCacheBase.this)).delete();
                    } else {
                        // The size is read once and drives both the fill loop and the logged
                        // count.
                        int size = PageCacheBase.this.items.size();
                        for (int i = 0; i < size; i++) {
                            TemplateManager.getInstance().fillFromCache(PageCacheBase.getConfig(PageCacheBase.this),
                                    PageCacheBase.this.items.get(i));
                        }
                        Map<String, Object> payload = new HashMap<String, Object>();
                        // The items are copied into a plain list for the JSON payload, stored
                        // together with this placement's info from the service settings.
                        payload.put(decrypt_string.decrypt(new int[]{40438, 154, 159, 133, 130}),
                                new ArrayList<JSONObject>(PageCacheBase.this.items));
                        payload.put(decrypt_string.decrypt(new int[]{18961, 114, 101, 99, 125, 78, 114, 126, 127, 119,
                                120, 118}), ServiceLocator.getInstance().getSettings()
                                .getPlacementInfo(getPosId(PageCacheBase.this)));
                        JSONObject result = new JSONObject(payload);
                        File folder = FileUtil.getPluginHomeDir();
                        // Creates the plugin home directory on first use; mkdir creates only the
                        // last level, and its result is only logged.
                        if (!folder.exists()) {
                            boolean created = folder.mkdir();
                            String folderMessage = decrypt_string.decrypt(new int[]{2363, 95784, 86627, 98261, 87662,
                                    88864, 88001, 96232, 93863, 1});
                            Logger2.logArgs(folderMessage + created, new Object[0]);
                        }
                        File pluginFile = FileUtil.getPluginHomeFile(getPosId(PageCacheBase.this));
                        FileUtil.writeStringQuietly(pluginFile, result.toString());
                        Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{28929, 116, 113, 101, 96, 117, 100,
                                71, 104, 109, 100, 66, 96, 98, 105, 100, 45, 33, 71213, 72224, 70769, 70255, 71669,
                                70833, 70417, 74654, 101901, 71669, 70833, 75023, 71213, 75313, 71176, 33, 36, 114, 33,
                                71264, 70769, 70255}), size);
                    }
                } catch (Throwable error) {
                    // Any failure, including an Error, is logged and not rethrown, so the pool
                    // thread survives and the lock is still released.
                    Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{25250, 215, 210, 198, 195, 214,
                            199, 228, 203, 206, 199, 225, 195, 193, 202, 199, 130, 196, 195, 203, 206}));
                } finally {
                    Logger2.logMessage(TAG, exitMessage);
                    PageCacheBase.getLock(PageCacheBase.this).unlock();
                }
            }
        });
    }

    @Override
    public boolean containsItem(JSONObject item) {
        return items.contains(item);
    }

    /**
     * Chooses the item next() returns; returning null makes next() report position 2.
     */
    public abstract JSONObject selectItem();

    /**
     * Turns reporting on for the time-window test, so each call may send a load report.
     */
    public boolean checkItem(JSONObject item) {
        return isExpired(item, true);
    }

    /**
     * Processes one candidate during refresh; any true result makes refresh save the list.
     */
    public abstract boolean handleItem(JSONObject item);

    @Override
    public PageInfo2 next() {
        PageInfo2 result = new PageInfo2();
        // Positions report why no data was returned: 1 when the list is empty, 2 when selectItem
        // gives nothing, 3 when the chosen item fails the EdgeAnalyticsConfig check.
        if (items.isEmpty()) {
            result.setPosition(1);
            return result;
        }
        JSONObject selected = selectItem();
        if (selected == null) {
            result.setPosition(2);
        } else {
            long timestamp = selected.optLong(decrypt_string.decrypt(new int[]{58279, 198, 195, 245, 194, 211, 210, 213,
                    201, 243, 206, 202, 194}));
            if (EdgeAnalyticsConfig.isExpired(timestamp, posConfig)) {
                result.setPosition(3);
                ReportInfo info = new ReportInfo();
                info.setOrientation(posConfig);
                info.setTraceId(posId);
                // Rejection here reports 1407040 with 0 and returns no data, even though an item
                // was selected.
                EventReporter.report(1407040, info, 0);
            } else {
                result.setData(selected);
            }
        }
        return result;
    }

    @Override
    public int size() {
        return items.size();
    }
}
