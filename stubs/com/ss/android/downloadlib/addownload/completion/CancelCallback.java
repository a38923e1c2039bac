// Stand-in for the Pangle downloader's CancelCallback.
package com.ss.android.downloadlib.addownload.completion;

public interface CancelCallback {
    void delete();
}
