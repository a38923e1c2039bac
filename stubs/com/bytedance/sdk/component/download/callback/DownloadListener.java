// Stand-in for the Pangle SDK's DownloadListener.
package com.bytedance.sdk.component.download.callback;

public interface DownloadListener {
    default Object onError(com.bytedance.sdk.component.download.DownloadRequest request, java.io.IOException exception) {
        return null;
    }

    default void onProgress(com.bytedance.sdk.component.download.DownloadRequest request, long current, long total) {
    }

    default void onSuccess(com.bytedance.sdk.component.download.DownloadRequest request, com.bytedance.sdk.component.net.DownloadResponse response) {
    }
}
