/*
 * Keeps a registry of NotificationItem objects by download id and drives the posting and
 * cancelling of download notifications. It does this by starting DownloadNotificationService with
 * an intent that carries an action, the id and, when showing, the status and Notification. The
 * registry is a SparseArray guarded by its own lock, and showing is throttled per id for status 4
 * using lastNotifyTimes. updateNotificationVisibility marks finished downloads with visibility 3
 * in the download cache, after which cancelNotificationIfFinished removes and cancels them. Id 0
 * is treated throughout as having no notification.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DownloadNotificationManager {
    private static volatile DownloadNotificationManager instance;
    private static final Object LOCK = new Object();
    private final SparseArray<NotificationItem> notifications = new SparseArray<>();
    private final Set<String> keys = new HashSet();
    private final Map<Integer, Long> lastNotifyTimes = new HashMap();
    private final long notifyInterval = 1000;

    private DownloadNotificationManager() {
    }

    public static DownloadNotificationManager getInstance() {
        // Checking again inside the class lock, with the field volatile, creates the single
        // instance once even under concurrent first calls.
        if (instance == null) {
            synchronized (DownloadNotificationManager.class) {
                if (instance == null) {
                    instance = new DownloadNotificationManager();
                }
            }
        }
        return instance;
    }

    public static boolean shouldShowNotification(DownloadInfo downloadInfo) {
        // True only for downloads in an over status whose visibility is 1 or 3; running downloads
        // return false whatever their visibility.
        if (downloadInfo.isDownloadOverStatus()) {
            return isVisibleStatus(downloadInfo.getNotificationVisibility());
        }
        return false;
    }

    public static boolean isVisibleStatus(int visibility) {
        return visibility == 1 || visibility == 3;
    }

    public NotificationItem getNotification(int id) {
        if (id == 0) {
            return null;
        }
        NotificationItem item;
        synchronized (this.notifications) {
            item = this.notifications.get(id);
        }
        return item;
    }

    public void cancelNotificationIfFinished(DownloadInfo downloadInfo) {
        // Cancels only finished downloads whose notification visibility is 1 or 3; running
        // downloads keep their notification.
        if (!shouldShowNotification(downloadInfo)) {
            return;
        }
        cancelAndRemoveNotification(downloadInfo.getId());
    }

    public NotificationItem removeNotification(int id) {
        if (id == 0) {
            return null;
        }
        NotificationItem item;
        synchronized (this.notifications) {
            item = this.notifications.get(id);
            if (item != null) {
                this.notifications.remove(id);
                StringBuilder append = new StringBuilder(decrypt_string.decrypt(new int[]{57353, 123, 108, 100, 102, 127, 108, 71, 102, 125, 96, 111, 96, 106, 104, 125, 96, 102, 103, 64, 109, 41})).append(id);
                com.ss.android.socialbase.downloader.logging.Logger.log(append.toString());
            }
        }
        return item;
    }

    public void cancelAndRemoveNotification(int id) {
        // The registry entry is dropped before the service is asked to cancel, so getNotification
        // returns null for this id from then on even if the cancel fails.
        removeNotification(id);
        if (id != 0) {
            getInstance().cancelNotification(id);
        }
    }

    public void cancelNotification(int id) {
        Context context = Downloader2.getAppContext();
        if (context == null || id == 0) {
            return;
        }
        try {
            // Failures to start the service are caught and printed, so callers never see an
            // exception; through cancelAndRemoveNotification the registry entry is already gone by
            // then.
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(decrypt_string.decrypt(new int[]{62550, 55, 56, 50, 36, 57, 63, 50, 120, 37, 37, 120, 63, 56, 34, 51, 56, 34, 120, 55, 53, 34, 63, 57, 56, 120, 18, 25, 1, 24, 26, 25, 23, 18, 9, 24, 25, 2, 31, 16, 31, 21, 23, 2, 31, 25, 24, 9, 21, 23, 24, 21, 19, 26}));
            intent.putExtra(decrypt_string.decrypt(new int[]{28630, 146, 153, 129, 152, 154, 153, 151, 146, 137, 152, 153, 130, 159, 144, 159, 149, 151, 130, 159, 153, 152, 137, 148, 131, 152, 146, 154, 147, 137, 147, 142, 130, 132, 151, 137, 159, 146}), id);
            context.startService(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public SparseArray<NotificationItem> getAllNotifications() {
        SparseArray<NotificationItem> sparseArray;
        synchronized (this.notifications) {
            // Returns the live array rather than a copy; the lock covers only this read, so later
            // changes from addNotification or removeNotification show up in the returned array.
            sparseArray = this.notifications;
        }
        return sparseArray;
    }

    public void refreshNotification(int id) {
        DownloadInfo downloadInfo = Downloader.getInstance(Downloader2.getAppContext()).getDownloadInfo(id);
        if (downloadInfo == null) {
            return;
        }
        // Order matters: marking a finished download with visibility 3 first makes the following
        // cancel check pass, so every finished download is cancelled here when the download cache
        // is available; without the cache, the stored visibility decides.
        updateNotificationVisibility(downloadInfo);
        cancelNotificationIfFinished(downloadInfo);
    }

    public void updateNotificationVisibility(DownloadInfo downloadInfo) {
        DownloadCacheService downloadCache = Downloader2.getDownloadCache();
        if (downloadCache == null) {
            return;
        }
        if (downloadInfo.isDownloadOverStatus()) {
            // The in-memory DownloadInfo is changed before persisting, so it keeps visibility 3
            // even when the SQLite update fails and only the stored row stays old.
            downloadInfo.setNotificationVisibility(3);
            try {
                downloadCache.updateDownloadInfo(downloadInfo);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    public void showNotification(int id, int status, Notification notification) {
        Context context = Downloader2.getAppContext();
        if (context == null || id == 0 || notification == null) {
            return;
        }
        // Other statuses bypass the throttle and leave the stored time for the id untouched.
        if (status == 4) {
            // throttle status 4 updates to at most one per second per id
            synchronized (this.lastNotifyTimes) {
                Long lastTime = this.lastNotifyTimes.get(id);
                long currentTimeMillis = System.currentTimeMillis();
                // Math.abs also drops updates when the clock has moved back. Example: last 5000,
                // now 5600 gives 600, so the update is skipped; now 6000 gives 1000, so it is
                // shown and 6000 becomes the new stamp. Skipped updates do not move the stamp.
                if (lastTime != null && Math.abs(currentTimeMillis - lastTime.longValue()) < 1000) {
                    return;
                }
                this.lastNotifyTimes.put(id, Long.valueOf(currentTimeMillis));
            }
        }
        try {
            // Status, id and the Notification travel to the service as intent extras; any failure
            // to start it is caught and printed.
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(decrypt_string.decrypt(new int[]{35751, 198, 201, 195, 213, 200, 206, 195, 137, 212, 212, 137, 206, 201, 211, 194, 201, 211, 137, 198, 196, 211, 206, 200, 201, 137, 227, 232, 240, 233, 235, 232, 230, 227, 248, 233, 232, 243, 238, 225, 238, 228, 230, 243, 238, 232, 233, 248, 233, 232, 243, 238, 225, 254}));
            intent.putExtra(decrypt_string.decrypt(new int[]{64960, 132, 143, 151, 142, 140, 143, 129, 132, 159, 142, 143, 148, 137, 134, 137, 131, 129, 148, 137, 143, 142, 159, 133, 152, 148, 146, 129, 159, 147, 148, 129, 148, 149, 147}), status);
            intent.putExtra(decrypt_string.decrypt(new int[]{10687, 251, 240, 232, 241, 243, 240, 254, 251, 224, 241, 240, 235, 246, 249, 246, 252, 254, 235, 246, 240, 241, 224, 253, 234, 241, 251, 243, 250, 224, 250, 231, 235, 237, 254, 224, 246, 251}), id);
            intent.putExtra(decrypt_string.decrypt(new int[]{33204, 240, 251, 227, 250, 248, 251, 245, 240, 235, 250, 251, 224, 253, 242, 253, 247, 245, 224, 253, 251, 250, 235, 246, 225, 250, 240, 248, 241, 235, 241, 236, 224, 230, 245}), notification);
            context.startService(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void addNotification(NotificationItem item) {
        if (item == null) {
            return;
        }
        synchronized (this.notifications) {
            // Keyed by the item's own id, so a later item with the same id replaces the earlier
            // one.
            this.notifications.put(item.getId(), item);
        }
    }
}
