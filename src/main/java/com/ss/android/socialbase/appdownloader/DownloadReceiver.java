/*
 * Reacts to three broadcast actions. One is forwarded to DownloadHandlerService after a 2 s delay,
 * but only while auto refresh of unsuccessful tasks is enabled. The other two carry a package name
 * in their data URI. For these, the receiver finds the first successful download of one MIME type
 * that matches the package, notifies listeners, refreshes its notification, and may inform
 * ActivityRegistry. One second later it restores a redirected save path on the CPU executor. All
 * per-download work runs on Downloader2's CPU executor.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {

    private static final String logTag = "DownloadReceiver";
    /**
     * Bound to the main looper and used only to delay the save-path restore; the receiver then
     * hops back to the CPU executor for the actual work.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler(DownloadReceiver downloadReceiver) {
        return downloadReceiver.mainHandler;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Null context or intent, and an empty action, are ignored without any effect.
        if (context == null || intent == null)
            return;
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals(decrypt_string.decrypt(new int[]{61466, 123, 116, 126, 104, 117, 115, 126, 52, 115, 116, 110, 127, 116, 110, 52, 123, 121, 110, 115, 117, 116, 52, 87, 95, 94, 83, 91, 69, 87, 85, 79, 84, 78, 95, 94}))) {
            if (FileLogger.isDebugEnabled()) {

                FileLogger.verbose(logTag, decrypt_string.decrypt(new int[]{32747, 185, 142, 136, 142, 130, 157, 142, 143, 203, 137, 153, 132, 138, 143, 136, 138, 152, 159, 203, 130, 133, 159, 142, 133, 159, 203, 141, 132, 153, 203, 138, 133, 143, 153, 132, 130, 143, 197, 130, 133, 159, 142, 133, 159, 197, 138, 136, 159, 130, 132, 133, 197, 166, 174, 175, 162, 170, 180, 166, 164, 190, 165, 191, 174, 175}));
            }
            // The same action string is set on the service intent, so DownloadHandlerService
            // dispatches on it.
            startDownloadService(context, action);
        } else if (action.equals(decrypt_string.decrypt(new int[]{13804, 141, 130, 136, 158, 131, 133, 136, 194, 133, 130, 152, 137, 130, 152, 194, 141, 143, 152, 133, 131, 130, 194, 188, 173, 175, 167, 173, 171, 169, 179, 173, 168, 168, 169, 168}))
                || action.equals(decrypt_string.decrypt(new int[]{40789, 52, 59, 49, 39, 58, 60, 49, 123, 60, 59, 33, 48, 59, 33, 123, 52, 54, 33, 60, 58, 59, 123, 5, 20, 22, 30, 20, 18, 16, 10, 7, 16, 5, 25, 20, 22, 16, 17}))) {
            // Runs on the CPU executor, so the intent and the download queries are handled off the
            // thread that called onReceive.
            Downloader2.getCpuExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    final Uri data = intent.getData();
                    if (data == null) {
                        return;
                    }
                    // For a URI such as "package:com.example.app", this gives "com.example.app".
                    final String packageName = data.getSchemeSpecificPart();
                    DownloadActionListener eventHandler = AppDownloadController.getInstance().getEventHandler();
                    if (eventHandler != null) {
                        // The app-level handler hears about every such broadcast, even when no
                        // download matches.
                        eventHandler.onPackageEvent(context, packageName);
                    }
                    final List<DownloadInfo> downloadInfoList = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{10000, 113, 96, 96, 124, 121, 115, 113, 100, 121, 127, 126, 63, 102, 126, 116, 62, 113, 126, 116, 98, 127, 121, 116, 62, 96, 113, 115, 123, 113, 119, 117, 61, 113, 98, 115, 120, 121, 102, 117}));
                    if (downloadInfoList == null) {
                        return;
                    }
                    for (DownloadInfo info : downloadInfoList) {
                        if (info != null && DownloadInstallHelper.isSamePackage(info, packageName)) {
                            NotificationEventListener downloadNotificationEventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
                            // Event 9 is sent only when the listener's own status passes
                            // isEventEnabled.
                            if (downloadNotificationEventListener != null && DownloadNetworkUtils.isEventEnabled(downloadNotificationEventListener.getStatus())) {
                                downloadNotificationEventListener.onEvent(9, info, packageName, decrypt_string.decrypt(new int[]{25957}));
                            }

                            NotificationItem downloadNotification = DownloadNotificationManager.getInstance().getNotification(info.getId());
                            if (downloadNotification != null) {
                                downloadNotification.refresh(null, false);
                            }

                            // The setting defaults to 0, so ActivityRegistry is told only when it
                            // is explicitly 1.
                            boolean settingEnabled = DownloadSettings.getSettings(info.getId())
                                    .getIntOrDefault(decrypt_string.decrypt(new int[]{63567, 38, 33, 60, 59, 46, 35, 35, 16, 62, 58, 42, 58, 42, 16, 42, 33, 46, 45, 35, 42}), 0) == 1;
                            if (settingEnabled) {
                                ActivityRegistry.getInstance().onDownloadCompleted(info, packageName);
                            }
                            // Waits 1000 ms on the main handler, then moves the save-path restore
                            // to the CPU executor; Throwables there are printed and dropped.
                            getMainHandler(DownloadReceiver.this).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Downloader2.getCpuExecutor().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (info.isSavePathRedirected()) {
                                                    DownloadNetworkUtils.restoreSavePath(info);
                                                }
                                            } catch (Throwable ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }, 1000L);
                            // Stops after the first matching download, so other downloads with the
                            // same package are not processed.
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing while auto refresh of unsuccessful tasks is off; otherwise it starts the
     * service after 2000 ms.
     */
    private void startDownloadService(final Context context, final String action) {
        if (!Downloader2.isAutoRefreshUnSuccessTask()) {
            return;
        }
        Downloader2.scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent downloadServiceIntent = new Intent(context, DownloadHandlerService.class);
                    downloadServiceIntent.setAction(action);
                    // Any Throwable from startService is printed and dropped, so a failed start
                    // leaves no other trace.
                    context.startService(downloadServiceIntent);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }, 2000, TimeUnit.MILLISECONDS);
    }
}
