// Stand-in for the Pangle downloader's DownloadActionListener.
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadActionListener {
    default void deleteTask(DownloadInfo info) {
    }

    void onDownloadEvent(int downloadId, int status, String downloadUrl, int totalBytes, long chunkCount);

    boolean shouldAutoInstall(int downloadId, boolean isAutoInstalledEnable);

    void handleInstallFailure(DownloadInfo downloadInfo);

    boolean isInstallCheckEnabled();

    void onAppInstalled(Context context, String packageName);

    void onPackageNameResolved(int downloadId, int status, String downloadUrl, String packageName, String cause);

    default void onPackageEvent(Context context, String packageName) {
        onAppInstalled(context, packageName);
    }

    default void onStatusChanged(int downloadId, int status, String downloadUrl, int totalBytes, long chunkCount) {
        onDownloadEvent(downloadId, status, downloadUrl, totalBytes, chunkCount);
    }

    default boolean shouldIntercept() {
        return isInstallCheckEnabled();
    }

    default void onDownloadDeleted(DownloadInfo info) {
    }

    default Object onEvent(int downloadId, int status, Object downloadUrl, String packageName, String cause) {
        onPackageNameResolved(downloadId, status, downloadUrl == null ? null : downloadUrl.toString(), packageName, cause);
        return null;
    }

    default boolean interceptInstall(int downloadId, boolean isAutoInstalledEnable) {
        return shouldAutoInstall(downloadId, isAutoInstalledEnable);
    }
}
