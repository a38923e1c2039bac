// Stand-in for the Pangle downloader's ReceiverCallback.
package com.ss.android.socialbase.appdownloader.depend;

public interface ReceiverCallback {
    void onRegistered();

    void onUnregistered();
}
