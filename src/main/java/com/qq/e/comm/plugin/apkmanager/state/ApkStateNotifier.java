/*
 * Keeps listeners in a multimap keyed by string. Each state change first calls the listeners
 * registered under the change's own key, then those under one fixed key, so the latter receive
 * changes for every key. addDefaultListener and addGlobalListener register under other fixed keys.
 */
package com.qq.e.comm.plugin.apkmanager.state;

import com.common.decrypt_string;
import com.google.common.collect.ArrayListMultimap;

/**
 * 事件分发
 */
public class ApkStateNotifier {

    /**
     * A list multimap keeps duplicates, so a listener added twice under one key is called twice,
     * and removeListener removes one occurrence.
     */
    private final ArrayListMultimap<String, ApkDownloadTask2> listeners = ArrayListMultimap.create();


    public void notifyStateChanged(String absKey, int state, int progress, long startTime) {
        for (ApkDownloadTask2 listener : listeners.get(absKey)) {
            listener.onStateChanged(absKey, state, progress, startTime);
        }

        for (ApkDownloadTask2 listener : listeners.get(decrypt_string.decrypt(new int[]{19957, 223}))) {
            listener.onStateChanged(absKey, state, progress, startTime);
        }
    }

    public void addListener(String reportUrl, ApkDownloadTask2 task) {
        listeners.put(reportUrl, task);
    }

    /**
     * 以固定的键添加监听
     */
    public void addDefaultListener(ApkDownloadTask2 task) {
        listeners.put(decrypt_string.decrypt(new int[]{18633, 227}), task);
    }

    /**
     * 以另一个固定的键添加监听
     */
    public void addGlobalListener(ApkDownloadTask2 task) {
        putListener(decrypt_string.decrypt(new int[]{56144, 122}), task);
    }

    public void putListener(String key, ApkDownloadTask2 task) {
        listeners.put(key, task);
    }

    public void removeListener(String key, ApkDownloadTask2 task) {
        listeners.remove(key, task);
    }

}
