// Stand-in for the GDT SDK's file download listener (start, progress, connect, end states).
package com.qq.e.comm.plugin.download;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onProgress(long total, long current, int percent);

    void onConnected(long contentLength, boolean success);

    void onFailed(DownloadError error);

    void onCompleted(File file, long contentLength);

    void onCancel(boolean canceled);

    void onStop();
}
