// Stand-in for the Pangle downloader's StateListener.
package com.ss.android.socialbase.downloader.depend;

public class StateListener {
    public void onStart() {
    }

    public void onFinish() {
    }
}
