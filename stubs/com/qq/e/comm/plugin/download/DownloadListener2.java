// Stand-in for the GDT SDK's download progress listener.
package com.qq.e.comm.plugin.download;

import java.io.File;

public interface DownloadListener2 {

    void onStart();

    void onProgress(long current, long total, int percent);

    void onConnected(long contentLength, boolean supportRange);

    void onPaused(boolean canResume);

    void onCompleted(File file, long cost);

    void onFailed(DownloadError error);

    void onCanceled();
}
