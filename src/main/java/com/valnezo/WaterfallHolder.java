/*
 * Tracks instance lists per waterfall key for a request cycle, ad infos keyed by auction id, and a
 * single current instance. addInstances releases the instances of the current list other than the
 * current one, stores the new list, rotates currentKey and previousKey, and schedules a one-shot
 * timer task that later drops the list and ad info for an older key. setCurrentInstance releases
 * the old current instance when a different one replaces it. isBlocked checks a candidate against
 * the current instance using load-while-show support and network or instance names. The keys and
 * maps are read both by callers and by the timer thread.
 */
package com.valnezo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.AdUnitInstance;
import com.valnezo.mediationsdk.LoadWhileShowSupportState;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.impressionData.ImpressionData;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// 请求过程中定时器移除过期实例和展示时被阻止实例和当前的一些关系对象
public class WaterfallHolder {

    // TAG
    private static final String TAG = "WaterfallLifeCycleHolder";

    // 当前和上一个当前
    private String currentKey;
    /**
     * Holds the key the timer task captures when the next addInstances call schedules a removal;
     * the initial value is the same decoded string as currentKey.
     */
    private String previousKey;
    // 定时器
    private final Timer timer;
    // 超时时间
    private final int delay;
    // 一个请求周期内的所有实例
    public ConcurrentHashMap<String, CopyOnWriteArrayList<AdUnitInstance>> instanceLists;
    // 按键保存的广告信息
    public ConcurrentHashMap<String, AdInfo> adInfos;
    // 当前实例
    private AdUnitInstance currentInstance;
    // 用于阻止判断的名称列表
    private final List<String> keys;

    /**
     * java.util.Timer runs every scheduled removal on one background thread, and that thread is
     * non-daemon by default.
     */
    public WaterfallHolder(List<String> keys, int delay) {
        this.currentKey = decrypt_string.decrypt(new int[]{59314});
        this.previousKey = this.currentKey;
        this.timer = new Timer();
        this.instanceLists = new ConcurrentHashMap<>();
        this.adInfos = new ConcurrentHashMap<>();
        this.keys = keys;
        this.delay = delay;
    }

    private void stopOtherInstances() {
        // Walks the list stored under currentKey and releases every instance that is not equal to
        // currentInstance; the current instance itself is kept.
        for (AdUnitInstance instance : getInstances()) {
            if (!instance.equals(currentInstance)) {
                instance.release();
            }
        }
    }

    // 返回指定键的广告信息
    public AdInfo getAdInfo(String auctionId) {
        // A null auctionId makes ConcurrentHashMap.containsKey throw a NullPointerException rather
        // than return null.
        if (adInfos.containsKey(auctionId)) {
            return this.adInfos.get(auctionId);
        } else {
            return null;
        }
    }

    public void setCurrentInstance(AdUnitInstance currentInstance) {
        // The work runs under the holder's lock. Setting the same instance again, or replacing a
        // null current instance, releases nothing. Passing null releases the old instance and
        // clears the slot.
        synchronized (this) {
            IronLog.INTERNAL.verbose();
            AdUnitInstance currentIns = this.currentInstance;
            if (currentIns != null && !currentIns.equals(currentInstance)) {
                this.currentInstance.release();
            }
            this.currentInstance = currentInstance;
        }
    }

    public void storeAdInfo(String auctionId, ImpressionData impressionData, RevenueData revenueData) {
        // An entry is added only when the auction id is non-empty and impression data is present.
        // revenueData may be null and is stored as given, and a repeated id replaces the earlier
        // entry.
        if (!TextUtils.isEmpty(auctionId) && impressionData != null) {
            adInfos.put(auctionId, new AdInfo(impressionData, revenueData));
        }
    }

    public void addInstances(CopyOnWriteArrayList<AdUnitInstance> instance, String key) {
        // The order of steps matters. Instances are released against the old current list before
        // the new list is stored and before the keys rotate. Example: with current A, previous P
        // and new key N, the task normally drops P and the keys become previous A and current N.
        // If the current instance's waterfall key is P, the swap runs first, so A is dropped and
        // the keys become previous P and current N.
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{33200, 197, 192, 212, 209, 196, 217, 222, 215, 144, 222, 213, 199, 144, 199, 209, 196, 213, 194, 214, 209, 220, 220, 144, 199, 217, 196, 216, 144, 217, 212, 144}) + key);
        stopOtherInstances();
        instanceLists.put(key, instance);
        // An empty previousKey skips both the swap and the scheduling, so no list is removed on
        // this call.
        if (!TextUtils.isEmpty(previousKey)) {
            if (currentMatchesPrevious()) {
                IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{44839, 70, 67, 7, 65, 85, 72, 74, 7, 87, 85, 66, 81, 78, 72, 82, 84, 7, 80, 70, 83, 66, 85, 65, 70, 75, 75, 7}) + previousKey + decrypt_string.decrypt(new int[]{42239, 223, 150, 140, 223, 140, 139, 150, 147, 147, 223, 140, 151, 144, 136, 150, 145, 152, 223, 210, 223, 139, 151, 154, 223, 156, 138, 141, 141, 154, 145, 139, 223, 136, 158, 139, 154, 141, 153, 158, 147, 147, 223}) + currentKey + decrypt_string.decrypt(new int[]{9779, 19, 68, 90, 95, 95, 19, 81, 86, 19, 87, 86, 95, 86, 71, 86, 87, 19, 90, 93, 64, 71, 86, 82, 87}));
                String current = this.currentKey;
                this.currentKey = this.previousKey;
                this.previousKey = current;
            }
            final String lastKey = previousKey;
            // Runs once after delay milliseconds on the timer thread, removing whatever entries
            // are stored under lastKey in both maps. Calling cancel() in finally marks the task
            // cancelled even if logging or removal throws.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{13305, 139, 156, 148, 150, 143, 144, 151, 158, 217, 142, 152, 141, 156, 139, 159, 152, 149, 149, 217, 142, 144, 141, 145, 217, 144, 157, 217}) + lastKey + decrypt_string.decrypt(new int[]{34881, 97, 39, 51, 46, 44, 97, 44, 36, 44, 46, 51, 56}));
                        instanceLists.remove(lastKey);
                        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{44302, 121, 111, 122, 107, 124, 104, 111, 98, 98, 46, 125, 103, 116, 107, 46, 103, 125, 46, 109, 123, 124, 124, 107, 96, 122, 98, 119, 46}) + instanceLists.size());
                        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{27589, 183, 160, 168, 170, 179, 172, 171, 162, 229, 164, 161, 140, 171, 163, 170, 229, 178, 172, 177, 173, 229, 172, 161, 229}) + lastKey + decrypt_string.decrypt(new int[]{34881, 97, 39, 51, 46, 44, 97, 44, 36, 44, 46, 51, 56}));
                        adInfos.remove(lastKey);
                        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{1186, 195, 198, 235, 204, 196, 205, 130, 209, 203, 216, 199, 130, 203, 209, 130, 193, 215, 208, 208, 199, 204, 214, 206, 219, 130}) + adInfos.size());
                    } finally {
                        cancel();
                    }
                }
            }, delay);
        }
        previousKey = currentKey;
        currentKey = key;
    }

    public boolean hasTooManyInstances() {
        // Counts keys, not instances. Example: six stored lists make this return true, while five
        // return false.
        return instanceLists.size() > 5;
    }

    public boolean isBlocked(AdUnitInstance instance) {
        synchronized (this) {
            IronLog.INTERNAL.verbose();
            // result is true for a null candidate or an independent one. With a current instance
            // present, it is also true when the candidate is LOAD_WHILE_SHOW_BY_NETWORK and has
            // the same instance name as the current one. It is likewise true when the candidate
            // has NONE support, or its network is in keys, and it is on the current instance's
            // network. Example: current on network X and a NONE candidate on X gives result true,
            // so the method returns false.
            boolean result = instance == null || instance.isIndependent() || (currentInstance != null && ((instance.getLoadWhileShowSupportState() == LoadWhileShowSupportState.LOAD_WHILE_SHOW_BY_NETWORK && currentInstance.getInstanceName().equals(instance.getInstanceName())) || ((instance.getLoadWhileShowSupportState() == LoadWhileShowSupportState.NONE || keys.contains(instance.getNetworkName())) && currentInstance.getNetworkName().equals(instance.getNetworkName()))));
            if (result && instance != null) {
                IronLog.INTERNAL.verbose(instance.getInstanceName() + decrypt_string.decrypt(new int[]{47401, 9, 94, 64, 69, 69, 9, 71, 70, 93, 9, 75, 76, 9, 72, 77, 77, 76, 77, 9, 93, 70, 9, 93, 65, 76, 9, 72, 92, 74, 93, 64, 70, 71, 9, 91, 76, 88, 92, 76, 90, 93}));
            }
            return !result;
        }
    }

    // 根据当前waterfallKey返回对应实例List
    public CopyOnWriteArrayList<AdUnitInstance> getInstances() {
        CopyOnWriteArrayList<AdUnitInstance> result = this.instanceLists.get(this.currentKey);
        // Returns a fresh empty list when nothing is stored under currentKey, so callers never get
        // null. Adding to that fallback list does not store it in instanceLists.
        return result == null ? new CopyOnWriteArrayList<>() : result;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public int getListCount() {
        return this.instanceLists.size();
    }

    public AdUnitInstance getCurrentInstance() {
        return this.currentInstance;
    }

    public boolean currentMatchesPrevious() {
        // Returns true only when a current instance exists and its waterfall key equals
        // previousKey. addInstances uses this check to decide whether to swap the keys before
        // scheduling a removal.
        synchronized (this) {
            AdUnitInstance current = currentInstance;
            return current != null && current.getWaterfallKey().equals(previousKey);
        }
    }
}
