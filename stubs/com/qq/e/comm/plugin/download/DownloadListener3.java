// Stand-in for the GDT SDK's download listener adapter (every event ignored unless overridden).
package com.qq.e.comm.plugin.download;

import java.io.File;

public abstract class DownloadListener3 implements DownloadListener2 {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long current, long total, int percent) {
    }

    @Override
    public void onConnected(long contentLength, boolean supportRange) {
    }

    @Override
    public void onPaused(boolean canResume) {
    }

    @Override
    public void onCompleted(File file, long cost) {
    }

    @Override
    public void onFailed(DownloadError error) {
    }

    @Override
    public void onCanceled() {
    }
}
