// Stand-in for the Pangle downloader's ActionCallback.
package com.ss.android.downloadlib.addownload.completion;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
