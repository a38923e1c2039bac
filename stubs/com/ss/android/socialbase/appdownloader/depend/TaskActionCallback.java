// Stand-in for the Pangle downloader's TaskActionCallback.
package com.ss.android.socialbase.appdownloader.depend;

public interface TaskActionCallback {
    void onConfirm();

    void onCancel();
}
