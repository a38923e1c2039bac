// Stand-in for the Pangle downloader's ResultCallback.
package com.ss.android.downloadlib.check;

public interface ResultCallback {
    void onCheckComplete(boolean z);
}
