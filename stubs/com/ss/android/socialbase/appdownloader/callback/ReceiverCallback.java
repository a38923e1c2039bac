// Stand-in for the Pangle downloader's ReceiverCallback.
package com.ss.android.socialbase.appdownloader.callback;

public interface ReceiverCallback extends com.ss.android.socialbase.appdownloader.depend.ReceiverCallback {
    void onFailed();

    void onSucceeded();

    @Override
    default void onRegistered() {
    }

    // The install receiver's wait window is over without the controller seeing the install.
    @Override
    default void onUnregistered() {
        onFailed();
    }
}
