// Stand-in for the Kuaishou ad SDK class DownloadListener2 (members from its callers).
package com.kwad.sdk;

public interface DownloadListener2 {
    default void cancelNotification(int p0) {}
    default void onDownloadFinished(com.kwad.sdk.DownloadTask p0) {}
    default void onDownloadProgress(com.kwad.sdk.DownloadTask p0) {}
    default void onDownloadStatusChanged(com.kwad.sdk.DownloadTask p0, boolean p1) {}
    default void onInstallFile(java.io.File p0) {}
    default void onInstalled(java.lang.String p0) {}
    default void prefetchIcon(com.kwad.sdk.DownloadTask p0) {}
}
