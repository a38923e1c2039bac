/*
 * Mirrors an APK download's lifecycle in one system notification. Each callback posts a task
 * through ThreadUtil that rewrites the shared builder's title, text, progress bar and tap action,
 * then builds the notification and posts it under the tag and id read from the task's extras, so
 * each update replaces the same entry. The fields lastProgress, lastUpdateTime and iconApplied
 * carry over between callbacks: start() clears the throttle state, and the large icon is copied
 * from the icon future once that future has completed. Every posted update is dropped when the
 * builder could not be created.
 */
package com.qq.e.comm.plugin.apkmanager.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.notify.NotificationHelper;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.ByteFormat;

import java.util.concurrent.Future;

public class DownloadNotifier implements ApkProgressTracker {

    private final ApkDownloadTask task;
    private final NotificationBuilder builder;
    private final NotificationManager notificationManager;
    /**
     * May stay null; in that case each update keeps whatever content intent the builder already
     * holds.
     */
    private PendingIntentProvider listener;
    /**
     * Tag and id are read once in the constructor, and together they name the single notification
     * entry that every update overwrites.
     */
    private String notificationTag;
    private int notificationId;
    private Future<Bitmap> iconFuture;
    /**
     * Starts at -1, so after start() the first progress value that passes the throttle is 1%,
     * because 0 - (-1) = 1 is still rejected.
     */
    private int lastProgress = -1;
    /**
     * Becomes true on the first attempt to read a completed icon future, even if that read throws
     * or yields null, so the icon is tried at most once.
     */
    private boolean iconApplied = false;
    /**
     * Wall-clock milliseconds of the last update that was shown; 0 after start(), so the time half
     * of the throttle passes at once.
     */
    private long lastUpdateTime;

    @Override
    public void onProgress(final long bytesRead, final long totalBytes) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (null == builder) {
                    return;
                }
                // Integer percentage, for example 512 of 2048 bytes gives 51200 / 2048 = 25; an
                // unknown or zero total gives 0 instead of dividing by zero.
                final int progress = totalBytes > 0 ? (int) (bytesRead * 100 / totalBytes) : 0;
                final long nowMill = System.currentTimeMillis();
                // Throttle updates: more than 1% progress and more than one second since the last one
                if (progress - lastProgress <= 1 || nowMill - lastUpdateTime <= 1000) {
                    return;
                }
                // The baseline moves only when an update is shown, so skipped reports do not
                // count: from 10%, a report of 11% is dropped and a later 12% passes if more than
                // a second has gone by.
                lastProgress = progress;
                lastUpdateTime = nowMill;
                // Also gives a pending large icon another chance to be applied.
                updateTitle();
                builder.setProgress(100, lastProgress, false);
                // The text is a fixed label, the formatted bytes read, a second fixed label and
                // the formatted total size.
                builder.setContentText(decrypt_string.decrypt(new int[]{14002, 92992, 93502, 87202, 117160})
                        + ByteFormat.formatSize(bytesRead)
                        + decrypt_string.decrypt(new int[]{60114, 254, 101097, 111605, 112349, 71112})
                        + ByteFormat.formatSize(totalBytes));
                if (null != listener) {
                    // While downloading, a tap uses the detail intent, which is the same
                    // ad-activity intent that onFailed uses.
                    builder.setContentIntent(listener.getDetailPendingIntent());
                }
                Notification notification = builder.build();
                if (progress % 10 == 0) {
                    reset();
                }
                showNotification(notification);
            }
        });
    }

    @Override
    public void start() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (null == builder) {
                    return;
                }
                updateTitle();
                // Clearing the throttle state lets the next download's first progress report
                // through right away, whatever the earlier download reached.
                lastProgress = -1;
                lastUpdateTime = 0;
                // An indeterminate bar with fixed text stays visible until a progress report
                // passes the throttle.
                builder.setContentText(decrypt_string.decrypt(new int[]{14482, 84795, 92589, 93423, 95897, 112623, 95935}))
                        .setProgress(100, 100, true);
                if (null != listener) {
                    builder.setContentIntent(listener.getDetailPendingIntent());
                }
                Notification notification = builder.build();
                reset();
                showNotification(notification);
            }
        });
    }


    @Override
    public void setListener(PendingIntentProvider listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (null == builder) {
                    return;
                }
                updateTitle();
                // The bar is shown full and determinate, and a tap now uses the retry intent.
                builder.setProgress(100, 100, false);
                builder.setContentText(decrypt_string.decrypt(new int[]{52624, 99227, 82669, 103964, 110464, 113961,
                        105579, 103961, 83285}));
                if (null != listener) {
                    builder.setContentIntent(listener.getRetryPendingIntent());
                }
                Notification notification = builder.build();
                reset();
                showNotification(notification);
            }
        });
    }


    @Override
    public void onSuccess(final String s) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (null == builder) {
                    return;
                }
                updateTitle();
                // The text is whatever string the caller passes in, and a tap uses the service
                // intent, which is the same intent as retry.
                builder.setProgress(100, 100, true);
                builder.setContentText(s);
                if (null != listener) {
                    builder.setContentIntent(listener.getServicePendingIntent());
                }
                Notification notification = builder.build();
                reset();
                showNotification(notification);
            }
        });
    }

    @Override
    public void setIconFuture(Future<Bitmap> future) {
        iconFuture = future;
    }

    /**
     * Unlike the other updates, the title is the bare position id without the label that
     * updateTitle adds, and the large icon comes from the task itself rather than from the icon
     * future.
     */
    public void showPreparing() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (null == builder) {
                    return;
                }
                if (null != listener) {
                    builder.setContentIntent(listener.getActivityPendingIntent());
                }
                if (null != task.getIcon()) {
                    builder.setLargeIcon(task.getIcon());
                }
                builder.setContentText(decrypt_string.decrypt(new int[]{61567, 98502, 106884, 107600, 107223}))
                        .setContentTitle(task.getPosId())
                        .setAutoCancel(false);
                Notification notification = builder.build();
                reset();
                showNotification(notification);
            }
        });
    }

    @Override
    public void onFailed(final String errorText) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (null == builder) {
                    return;
                }
                // The title is built from a different fixed label than the one updateTitle uses,
                // followed by the position id.
                builder.setAutoCancel(false)
                        .setContentTitle(decrypt_string.decrypt(new int[]{23771, 80473, 68743, 70352, 119718, 107457})
                                + task.getPosId());
                applyIcon();
                // The bar stays at the last percentage that was shown, so the failed state keeps
                // the reached progress.
                builder.setProgress(100, lastProgress, false);
                builder.setContentText(errorText);
                if (null != listener) {
                    builder.setContentIntent(listener.getLaunchPendingIntent());
                }
                Notification notification = builder.build();
                reset();
                showNotification(notification);
            }
        });
    }

    private void showNotification(Notification notification) {
        // A null notification reaches here when both build paths in the builder failed.
        if (null == notificationManager || null == notification) {
            return;
        }
        try {
            // Any RuntimeException from the manager is swallowed, so a failed post does not stop
            // the worker task.
            notificationManager.notify(notificationTag, notificationId, notification);
        } catch (RuntimeException e) {
            //NO OP
        }
    }

    private void reset() {
    }

    /**
     * Shared by the progress and end-state updates: it turns auto-cancel off, sets the labelled
     * title with the position id, and tries to apply the icon.
     */
    private void updateTitle() {
        if (null == builder) {
            return;
        }
        builder.setAutoCancel(false)
                .setContentTitle(decrypt_string.decrypt(new int[]{21396, 80119, 66748, 73119, 122089, 109710})
                        + task.getPosId());
        applyIcon();
    }

    private void applyIcon() {
        // Checking isDone first means the get() below returns without waiting for the icon to
        // load.
        if (null == builder || iconApplied || null == iconFuture || !iconFuture.isDone()) {
            return;
        }
        // Set before get(), so a thrown exception or a null bitmap still ends further attempts.
        iconApplied = true;
        try {
            Bitmap bitmap = iconFuture.get();
            if (null != bitmap) {
                builder.setLargeIcon(bitmap);
            }
        } catch (Throwable e) {
            //NO OP
        }
    }

    public DownloadNotifier(Context context, ApkDownloadTask task) {
        this.task = task;
        // Can be null when the builder construction fails, which is why every update checks it
        // first.
        builder = NotificationBuilder.create(context);
        notificationManager = NotificationHelper.getNotificationManager(context);
        notificationTag = task.getStringExtra(decrypt_string.decrypt(new int[]{12264, 134, 135, 156, 129, 142, 145, 188,
                137, 143}));
        notificationId = task.getIntExtra(decrypt_string.decrypt(new int[]{45430, 24, 25, 2, 31, 16, 15, 63, 18}));
    }

}
