/*
 * Keeps a per-key download state (status, progress, extra) in a concurrent map, plus the start
 * time first seen for each key. Every setter updates the cached entry, then calls the inherited
 * notifyStateChanged to reach listeners, and calls reportState, which broadcasts only in
 * multi-process mode. refreshState fills in or rechecks an entry from the cached apk file when the
 * key has no entry or its status is 8, so getApkState, getProgress and isApkReady reflect what is
 * on disk. setProgress or resetProgress must run before setStateAndProgress if listeners are to
 * receive a real start time.
 */
package com.qq.e.comm.plugin.apkmanager.state;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.plugin.apkmanager.ApkStatusReporter;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.ads.comm.plugin.util.FileUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApkStateManager extends ApkStateNotifier {

    /**
     * Entries are created lazily by the setters, refreshState and resetProgress, and no method
     * here removes them.
     */
    private final Map<String, ApkState> states = new ConcurrentHashMap();
    /**
     * Written at most once per key, by setProgress or by resetProgress (as 0); read by
     * setStateAndProgress.
     */
    private final Map<String, Long> startTimes = new ConcurrentHashMap(); // 用于记录APP的开始下载时间

    /**
     * 多进程模式下上报状态和进度
     */
    private void reportState(String reportUrl, ApkState state, long arg) {
        // In single-process mode the listeners have already been told, so no broadcast is sent.
        if (!MultiProcessFlag.isMultiProcess()) {
            return;
        }
        ApkStatusReporter.sendStatusBroadcast(reportUrl, state.status, state.progress, arg);
    }

    public static ApkStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Converts the boolean to 1 or 0 so it can be passed to AdTypeChecker.isInstalled.
     */
    private int checkInstalled(Context context, String key) {
        return ApkUtils.isPackageInstalled(context, key) ? 1 : 0;
    }

    public int getApkState(Context context, String key, boolean checkInstall) {
        // An empty key yields status 0 without creating a cache entry.
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        // 1为已安装，已安装时直接返回这个状态
        if (checkInstall && AdTypeChecker.isInstalled(checkInstalled(context, key))) {
            return 1;
        }
        // refreshState may create and cache an entry as a side effect.
        return refreshState(context, key).status;
    }

    /**
     * 以状态1、进度100通知监听者并上报，不写入缓存的状态
     */
    public void notifyInstalled(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        notifyStateChanged(key, 1, 100, 0L);
        // Throwaway object that only carries status 1 and progress 100 into reportState; the
        // cached entry for the key stays as it was.
        ApkState st = new ApkState();
        st.status = 1;
        st.progress = 100;
        reportState(key, st, 0L);
    }

    /**
     * 保存状态，附加字段置为0
     */
    public void setState(String key, int state) {
        setStateAndProgress(key, state, 0);
    }

    /**
     * 设置状态和附加字段，通知状态变更到事件的监听者，并上报状态
     *
     * @param key
     * @param state 需要设置的状态
     */
    public void setStateAndProgress(String key, int state, int percent) {
        // normalizeKey returns the key unchanged, but every map access goes through it, so new
        // lookups must do the same to hit the same entries.
        key = ApkUtils.normalizeKey(key);
        ApkState st = states.get(key);
        if (st != null) {
            st.status = state;
            // extra is written only on an existing entry; a newly created entry keeps extra 0 and
            // progress 0.
            st.extra = percent;
        } else {
            st = new ApkState();
            st.status = state;
            states.put(key, st);
        }
        // 该状态下进度归零
        if (AdTypeChecker.shouldResetProgress(state)) {
            st.progress = 0;
        }
        // 未记录开始时间时按0处理
        Long startTime = startTimes.get(key);
        // For example, calling setState before any setProgress for the key gives listeners a start
        // time of 0.
        startTime = startTime == null ? 0 : startTime;
        notifyStateChanged(key, st.status, st.progress, startTime);
        reportState(key, st, startTime);
    }

    /**
     * 只根据下载进度修改状态，进度变化时通知监听者
     *
     * @param key       APP key
     * @param progress  需要设置在ApkState中的下载进度
     * @param startTime APP的下载开始时间
     */
    public void setProgress(String key, int progress, long startTime) {
        key = ApkUtils.normalizeKey(key);
        boolean needSync = false;
        ApkState st = states.get(key);
        // The first call wins; later startTime arguments reach listeners but are not stored.
        if (startTimes.get(key) == null) { // 只设置一次
            startTimes.put(key, startTime);
        }
        if (st != null) {
            if (st.progress != progress) {
                needSync = true;
                st.progress = progress;
            }
        } else {
            st = new ApkState();
            st.progress = progress;
            states.put(key, st);
            // A new entry always notifies, with status 0 because status has not been set yet.
            needSync = true;
        }
        if (needSync) { // 进度有变化才进行进度通知
            // 只是进度变化，状态不需要变化
            notifyStateChanged(key, st.status, st.progress, startTime);
            // For example, progress 37 notifies listeners but sends no broadcast, while 40 does; a
            // new entry at progress 0 also broadcasts.
            if (st.progress % 5 == 0) { // 进度为5的倍数时上报一次进度
                reportState(key, st, startTime);
            }
        }
    }

    public ApkState refreshState(Context context, String key) {
        key = ApkUtils.normalizeKey(key);
        ApkState apkState = states.get(key);
        // Entries with any status other than 8 are returned as cached, without looking at the
        // disk.
        if (apkState == null || apkState.status == 8) {
            // 已下载的apk文件
            File apk = FileUtil.getCacheFileIfExists(key + decrypt_string.decrypt(new int[]{5854, 240, 191, 174, 181}));
            if (apkState == null) {
                apkState = new ApkState();
            }
            int progress = 0;
            // Status 8 with the file still present stays at 8 with progress 100 and skips
            // verification. In every other case the file is verified: a match gives 8 at 100,
            // anything else gives 0 at 0, and a null file is treated as missing.
            if (apkState.status == 8 && apk != null && apk.exists()) {
                // 文件仍在，保持当前状态
                progress = 100;
            } else {
                if (!ApkUtils.isApkValid(apk, key, context)) {
                    apkState.status = 0;
                } else {
                    apkState.status = 8;
                    progress = 100;
                }
            }
            // Overwrites any earlier progress; for example, an entry at status 8 with progress 50
            // becomes 100.
            apkState.progress = progress;
            states.put(key, apkState);
        }
        return apkState;
    }

    public void resetProgress(String key) {
        key = ApkUtils.normalizeKey(key);
        ApkState state = states.get(key);
        // Seeding 0 here makes later setProgress calls keep 0 as the stored start time. This
        // method notifies no one.
        if (startTimes.get(key) == null) {
            startTimes.put(key, 0L);
        }
        if (state != null) {
            state.progress = 0;
        } else {
            state = new ApkState();
            state.progress = 0;
            states.put(key, state);
        }
    }

    public int getProgress(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        ApkState state = refreshState(context, key);
        // Progress is reported only while the status is 4; any other status returns 0.
        return state.status == 4 ? state.progress : 0;
    }

    public int isApkReady(Context context, String appKey) {
        // 先检查是否已安装，再返回缓存的状态
        return getApkState(context, appKey, true);
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded. The field is
     * public and not final.
     */
    public static final class InstanceHolder {
        public static ApkStateManager INSTANCE = new ApkStateManager();
    }

    /**
     * Mutable holder shared by reference through the map; callers of refreshState get the live
     * entry.
     */
    public static final class ApkState {
        public int progress;
        public int status;
        public int extra;  // 额外的字段
    }
}
