// Stand-in for the Pangle downloader's DownloadActionListener.
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadActionListener {
    void deleteTask(DownloadInfo p0);

    void onDownloadEvent(int downloadId, int status, String downloadUrl, int totalBytes, long chunkCount);

    boolean shouldAutoInstall(int downloadId, boolean isAutoInstalledEnable);

    void handleInstallFailure(DownloadInfo downloadInfo);

    boolean isInstallCheckEnabled();

    void onAppInstalled(Context context, String packageName);

    void onPackageNameResolved(int downloadId, int status, String downloadUrl, String packageName, String cause);

    void onPackageEvent(Context p0, String p1);

    void onStatusChanged(int p0, int p1, String p2, int p3, long p4);

    boolean shouldIntercept();

    void onDownloadDeleted(DownloadInfo p0);

    Object onEvent(int p0, int p1, Object p2, String p3, String p4);

    boolean interceptInstall(int p0, boolean p1);
}
