// Stand-in for the Pangle SDK's DownloadListener.
package com.bytedance.sdk.component.download.callback;

public interface DownloadListener {
    default Object onError(com.bytedance.sdk.component.download.DownloadRequest a0, java.io.IOException a1) {
        return null;
    }

    default void onProgress(com.bytedance.sdk.component.download.DownloadRequest a0, long a1, long a2) {
    }

    default void onSuccess(com.bytedance.sdk.component.download.DownloadRequest a0, com.bytedance.sdk.component.net.DownloadResponse a1) {
    }
}
