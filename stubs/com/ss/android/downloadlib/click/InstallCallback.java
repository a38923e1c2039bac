// Stand-in for the Pangle downloader's InstallCallback.
package com.ss.android.downloadlib.click;

public interface InstallCallback {
    void onResult(boolean valid);
}
