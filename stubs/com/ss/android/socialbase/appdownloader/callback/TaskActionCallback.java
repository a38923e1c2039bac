// Stand-in for the Pangle downloader's TaskActionCallback.
package com.ss.android.socialbase.appdownloader.callback;

public interface TaskActionCallback {
    void onGranted();

    void onDenied();
}
