// Stand-in for the Pangle downloader's InstallCallback.
package com.ss.android.socialbase.appdownloader.depend;

public interface InstallCallback {
    void onContinue();
}
