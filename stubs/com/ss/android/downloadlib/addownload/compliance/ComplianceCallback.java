// Stand-in for the Pangle downloader's ComplianceCallback.
package com.ss.android.downloadlib.addownload.compliance;

public interface ComplianceCallback {
    void onLog(String eventLabel);

    void onCancel();

    default void onFailure() {
        onCancel();
    }

    default void onSuccess(String jumpUrl) {
        onLog(jumpUrl);
    }
}
