/*
 * Deletes a finished download's file and its downloader record when a flag in the extra JSON
 * config is 1. It then shows a toast on the main thread and tells the handler for that URL to go
 * idle. One lazily created instance is shared, and it keeps a main-looper handler made on first
 * use.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

/**
 * 下载后数据清理
 */
public class DownloadCleaner {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DownloadCleaner instance = null;

    private Handler handler = null;

    public static DownloadCleaner getInstance() {
        if (instance == null) {
            synchronized (DownloadCleaner.class) {
                if (instance == null) {
                    instance = new DownloadCleaner();
                }
            }
        }
        return instance;
    }

    /**
     * Enabled only when the config value is exactly 1; a missing key reads as 0.
     */
    public boolean isEnabled() {
        return DownloadConfigs.getExtraJson().optInt(
                decrypt_string.decrypt(new int[]{62827, 13, 4, 25, 9, 2, 15, 52, 2, 5, 29, 10, 7, 2, 15, 31, 14, 52, 15, 4, 28, 5, 7, 4, 10, 15, 52, 13, 2, 7, 14, 52, 2, 5, 24, 31, 10, 7, 7}),
                0
        ) == 1;
    }

    public void cleanDownload(Context context, DownloadInfo downloadInfo) {
        if (!isEnabled()) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        try {
            // The file is deleted only when the path names an existing regular file. A failure is
            // printed and the record is still cleared.
            File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler == null) {
            // Bound to the main looper so the toast and the handler call run on the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }
        // Captured for the posted runnable, which looks up the task handler by this URL.
        final String url = downloadInfo.getUrl();
        Downloader.getInstance(context).clearDownloadData(downloadInfo.getId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadConfigs.getDownloadCallbackDefault().showToast(3, DownloadConfigs.getContext(), null, decrypt_string.decrypt(new int[]{55216, 104891, 88269, 102017, 88725, 75964, 89159, 83581, 89189, 75953}), null, 0);
                AdDownloadHandlerImpl downloadHandler = AdDownloadManager.getInstance().getTaskByUrl(url);
                // With no handler registered for the URL, only the toast is shown.
                if (downloadHandler != null) {
                    downloadHandler.notifyIdle();
                }
            }
        });
    }

}
