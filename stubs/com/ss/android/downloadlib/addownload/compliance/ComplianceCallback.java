// Stand-in for the Pangle downloader's ComplianceCallback.
package com.ss.android.downloadlib.addownload.compliance;

public interface ComplianceCallback {
    default void onLog(String eventLabel) {
        onSuccess(eventLabel);
    }

    default void onCancel() {
        onFailure();
    }

    default void onFailure() {
        onCancel();
    }

    default void onSuccess(String jumpUrl) {
        onLog(jumpUrl);
    }
}
