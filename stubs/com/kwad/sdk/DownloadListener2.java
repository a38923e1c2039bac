// Stand-in for the Kuaishou ad SDK class DownloadListener2 (members from its callers).
package com.kwad.sdk;

public interface DownloadListener2 {
    default void cancelNotification(int notificationId) {}
    default void onDownloadFinished(com.kwad.sdk.DownloadTask task) {}
    default void onDownloadProgress(com.kwad.sdk.DownloadTask task) {}
    default void onDownloadStatusChanged(com.kwad.sdk.DownloadTask task, boolean forceUpdate) {}
    default void onInstallFile(java.io.File file) {}
    default void onInstalled(java.lang.String key) {}
    default void prefetchIcon(com.kwad.sdk.DownloadTask task) {}
}
