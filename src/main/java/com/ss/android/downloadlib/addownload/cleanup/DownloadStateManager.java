/*
 * Process-wide singleton holding three pieces of state: the last disk-space check time that
 * throttles DownloadSpeedChecker, a key-indexed map of SpaceCheckListener objects, and a per-key
 * count table. It also offers static helpers that delete a finished download's file when a
 * per-download setting allows it. markCheckTime and getLastCheckTime work as a pair: the checker
 * marks before cleaning and compares the elapsed time against its interval.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadStateManager {

    private static volatile DownloadStateManager instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the lock guards against creating two.
     */
    public static DownloadStateManager getInstance() {
        if (instance == null) {
            synchronized (DownloadStateManager.class) {
                if (instance == null) {
                    instance = new DownloadStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 上次检测时间
     */
    private long lastCheckTime = 0;

    /**
     * 拿到上次检测时间
     */
    public long getLastCheckTime() {
        return lastCheckTime;
    }

    /**
     * 记录检测时间
     */
    public void markCheckTime() {
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * 按key保存的监听器
     */
    private ConcurrentHashMap<String, SpaceCheckListener> listeners = new ConcurrentHashMap<String, SpaceCheckListener>();

    /**
     * key->次数
     */
    private HashMap<String, Integer> counts = new HashMap<String, Integer>();

    private List<String> recentKeys = new CopyOnWriteArrayList<String>();

    /**
     * An empty key, or a key never stored, yields 0 rather than null.
     */
    public int getCount(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        if (counts == null) {
            counts = new HashMap<String, Integer>();
        }
        if (counts.containsKey(key)) {
            return counts.get(key);
        }
        return 0;
    }

    public void addListener(String key, SpaceCheckListener listener) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A second put under the same key replaces the earlier listener; ConcurrentHashMap throws
        // NullPointerException for a null listener.
        listeners.put(key, listener);
    }

    public void removeListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        listeners.remove(key);
    }

    /**
     * <p><b>后台线程</b></p>
     * 找到对应的下载任务并删除其下载文件
     */
    @WorkerThread
    public static void deleteTaskFiles(AdDownloadInfo downloadInfo) {
        // The ad id must be positive; otherwise nothing is looked up.
        if (downloadInfo == null || downloadInfo.getAdId() <= 0) {
            return;
        }
        Downloader downloader = Downloader.getInstance(DownloadConfigs.getContext());
        // The download record is fetched using the value from getDownloadFlags as its id.
        DownloadInfo downloadModel = downloader.getDownloadInfo(downloadInfo.getDownloadFlags());
        if (downloadModel == null) {
            return;
        }
        deleteDownloadFile(downloadModel);
    }

    @WorkerThread
    public static void deleteDownloadFile(DownloadInfo modelInfo) {
        if (modelInfo == null) {
            return;
        }
        int autoDelete = DownloadSettings.getSettings(modelInfo.getId())
                .getIntOrDefault(decrypt_string.decrypt(new int[]{41580, 8, 9, 0, 9, 24, 9, 51, 10, 5, 0, 9, 51, 13, 10, 24, 9, 30, 51, 5, 2, 31, 24, 13, 0, 0}), 0);
        // Any nonzero setting enables deletion; the default of 0 leaves the file in place.
        if (autoDelete == 0) {
            return;
        }
        try {
            String filePath = modelInfo.getSavePath() + File.separator + modelInfo.getName();
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File _file = new File(filePath);
            // Only an existing regular file is deleted, without overwriting its content first, and
            // the result of delete is ignored.
            if (_file.isFile() && _file.exists()) {
                _file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
