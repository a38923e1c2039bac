// Stand-in for the Pangle downloader's ComplianceCallback.
package com.ss.android.downloadlib.addownload.compliance;

public interface ComplianceCallback {
    void onLog(String eventLabel);

    void onCancel();

    void onFailure();

    void onSuccess(String p0);
}
