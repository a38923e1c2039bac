// Stand-in for the Pangle downloader's DownloadCheckCallback.
package com.ss.android.download.api.config;

public interface DownloadCheckCallback extends PermissionResultListener {
    void onSuccess();

    void onFailure(String filePath);

    @Override
    default void onGranted() {
        onSuccess();
    }

    @Override
    default void onDenied(String message) {
        onFailure(message);
    }
}
