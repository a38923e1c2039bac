/*
 * Reacts to the result of a permission check that runs with a timeout. requestPermission starts
 * the check and passes the boolean result, with the same code i and model, into onStatusChanged.
 * onStatusChanged branches on i and reports each outcome through notifyDownloadStatus. On some
 * failures it also finishes the start on the handler impl or posts a runnable taken from
 * pendingTasks by model id.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.click.DownloadPermissionChecker;
import com.ss.android.downloadlib.click.PermissionCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadActionHandler2 {
    /**
     * volatile makes the instance written inside the lock visible to threads that pass the
     * unlocked null check.
     */
    private static volatile DownloadActionHandler2 INSTANCE = null;
    private static String TAG = "z";
    /**
     * Runnables keyed by model id; onStatusChanged removes the entry for code 7, so it gives out
     * each stored task at most once.
     */
    private ConcurrentHashMap<Long, Runnable> pendingTasks = null;

    public DownloadActionHandler2() {
        this.pendingTasks = new ConcurrentHashMap<>();
    }

    public static DownloadActionHandler2 getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadActionHandler2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadActionHandler2();
                }
            }

        }
        return INSTANCE;
    }

    public static boolean isNotDownloading(DownloadInfo downloadInfo) {
        return downloadInfo == null || downloadInfo.getStatus() == 0 || downloadInfo.getStatus() == -4;
    }

    public long getTimeout() {
        // optLong falls back to 1200 when the key is absent or its value is not a number.
        return DownloadConfigs.getExtraJson().optLong(decrypt_string.decrypt(new int[]{5922, 83, 87, 75, 65, 73, 125, 67, 82, 82, 125, 65, 74, 71, 65, 73, 125, 75, 76, 86, 71, 80, 76, 67, 78}), 1200L);
    }

    public void onStatusChanged(AdDownloadHandlerImpl adDownloadHandlerImpl, boolean success, int i, DownloadModel downloadModel) {
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setFunnelType(3);
        }
        // downloadModel must not be null: instanceof lets null through, but getId would throw
        // here.
        long id = downloadModel.getId();
        if (i == 4) {
            if (!success) {
                notifyDownloadStatus(id, false, 2);
                adDownloadHandlerImpl.finishStartIfNeeded(false);
                return;
            }
            notifyDownloadStatus(id, true, 2);
        } else if (i != 5) {
            if (i == 7) {
                // The entry is removed before success is checked, so it is dropped either way and
                // posted only on failure.
                Runnable remove = this.pendingTasks.remove(Long.valueOf(id));
                if (success) {
                    AdEventLogger.getInstance().sendClickEvent(id, 1);
                    notifyDownloadStatus(id, true, 1);
                    return;
                }
                if (remove != null) {
                    AdDownloadManager.getInstance().getHandler().post(remove);
                }
                notifyDownloadStatus(id, false, 1);
            }
        } else if (!success) {
            notifyDownloadStatus(id, false, 1);
            adDownloadHandlerImpl.finishStart(false);
        } else {
            notifyDownloadStatus(id, true, 1);
        }
    }

    private void notifyDownloadStatus(long id, boolean success, int i) {
        AdEventLogger.getInstance().sendQuickAppEvent(id, success, i);
        if (success) {
            // A success also fires the global event callback with type 3 and null arguments.
            DownloadConfigs.getEventCallback().onEvent(null, null, 3);
        }
    }

    public void requestPermission(AdDownloadHandlerImpl adDownloadHandlerImpl, int i, DownloadModel downloadModel) {
        // The callback captures the arguments, so the result is handled for the same model and
        // code that asked for it, and getTimeout bounds the wait.
        DownloadPermissionChecker.getInstance().checkWithTimeout(new PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                DownloadActionHandler2.this.onStatusChanged(adDownloadHandlerImpl, success, i, downloadModel);
            }
        }, getTimeout());
    }
}
