/*
 * Persists AdDownloadInfo objects in a private SharedPreferences file, one string entry per ad id
 * holding that object's JSON. Saves and removals are queued on AsyncExecutor and finished with
 * apply, so the calls return before anything is written. loadAll reads synchronously on the
 * calling thread and rebuilds each object with AdDownloadInfo.fromJson.
 */
package com.ss.android.downloadlib.addownload.manage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.addownload.DownloadConfigs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * AdDownloadInfo 的 SharedPreferences 持久化存储。
 * Key = adId（String），Value = AdDownloadInfo.toJson() 序列化 JSON 字符串。
 */
public class DownloadInfoStore {

    private DownloadInfoStore() {
    }

    /**
     * Holder idiom: the instance is created when the holder class is first initialized, which the
     * JVM does once and thread-safely.
     */
    public static class InstanceHolder {
        private static DownloadInfoStore instance = new DownloadInfoStore();

        public static DownloadInfoStore getInstance() {
            return instance;
        }
    }

    public static DownloadInfoStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Looked up on every call through the configured Context; every read and write here goes
     * through this same named file.
     */
    private SharedPreferences prefs() {
        return DownloadConfigs.getContext().getSharedPreferences(
                com.common.decrypt_string.decrypt(new int[] {15942, 53, 54, 25, 39, 34, 25, 34, 41, 49, 40, 42, 41, 39, 34, 25, 35, 48, 35, 40, 50}), Context.MODE_PRIVATE);
    }

    /**
     * 批量保存（异步）。
     */
    public synchronized void saveAll(final Collection<AdDownloadInfo> infos) {
        // The lock covers only the scheduling. The collection is iterated later on the executor
        // thread, so changes made to it after this call can show up in what is written.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        AsyncExecutor.getInstance().executeWithFlag(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = prefs().edit();
                for (AdDownloadInfo info : infos) {
                    // Null entries and entries with ad id 0 are skipped, so such an info is never
                    // persisted. Saving again with the same id overwrites the earlier JSON.
                    if (info != null && info.getAdId() != 0L) {
                        editor.putString(String.valueOf(info.getAdId()), info.toJson().toString());
                    }
                }
                // All puts of one batch are committed together by a single apply.
                editor.apply();
            }
        }, true);
    }

    /**
     * 保存单个 AdDownloadInfo（异步）。
     */
    public void save(AdDownloadInfo downloadInfo) {
        // Goes through saveAll with a one-element list; a null info is dropped there by the null
        // check.
        List<AdDownloadInfo> infos = new ArrayList<>();
        infos.add(downloadInfo);
        saveAll(infos);
    }

    /**
     * 移除指定 id 的 AdDownloadInfo（异步）。
     */
    public void removeAll(final List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        AsyncExecutor.getInstance().executeWithFlag(new Runnable() {
            @Override
            public void run() {
                // Keys are ad ids in decimal string form, matching what saveAll writes; removing
                // an id that is not stored has no effect.
                SharedPreferences.Editor editor = prefs().edit();
                for (String id : ids) {
                    editor.remove(id);
                }
                editor.apply();
            }
        }, true);
    }

    /**
     * 一次性加载全部已持久化的下载信息。
     */
    @NonNull
    public ConcurrentHashMap<Long, AdDownloadInfo> loadAll() {
        ConcurrentHashMap<Long, AdDownloadInfo> results = new ConcurrentHashMap<>();
        Map<String, ?> all = prefs().getAll();
        if (all == null) {
            return results;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                // A key that is not a number, or a value that is not valid JSON, throws into the
                // catch and is skipped. Key 123 holding an AdDownloadInfo JSON string becomes
                // entry 123, while a key of 0 or below is parsed but dropped.
                long id = Long.valueOf(entry.getKey());
                JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                AdDownloadInfo info = AdDownloadInfo.fromJson(json);
                if (id > 0 && info != null) {
                    results.put(id, info);
                }
            } catch (Exception e) {
                // 非法 entry 忽略
                e.printStackTrace();
            }
        }
        // A new map is built on every call; it is empty rather than null when nothing is stored.
        return results;
    }
}
