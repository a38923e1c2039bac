// Stand-in for the Pangle downloader's ReceiverCallback.
package com.ss.android.socialbase.appdownloader.callback;

public interface ReceiverCallback {
    void onFailed();

    void onSucceeded();
}
