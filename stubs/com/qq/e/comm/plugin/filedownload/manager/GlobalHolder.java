// Stand-in for the GDT SDK's file download manager; hands the request on to the plugin's video cache downloader.
package com.qq.e.comm.plugin.filedownload.manager;

import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener;
import com.qq.e.comm.plugin.download.DownloadListener2;

import java.io.File;

public class GlobalHolder {
    private static final GlobalHolder INSTANCE = new GlobalHolder();

    public static GlobalHolder getInstance() {
        return INSTANCE;
    }

    public void enqueue(DownloadRequest request, final DownloadListener listener) {
        com.qq.e.comm.plugin.cache4.DownloadRequest cacheRequest =
                new com.qq.e.comm.plugin.cache4.DownloadRequest.DownloadRequestBuilder()
                        .setUrl(request.url)
                        .setDir(request.saveDir)
                        .setFileName(request.fileName)
                        .setForce(request.fullDownload)
                        .setKey(request.statKey != null ? request.statKey : request.url)
                        .setReportInfo(request.reportInfo)
                        .setRatio(request.range)
                        .build();
        DownloadManager2.getInstance().load(cacheRequest, new DownloadListener2() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(long current, long total, int percent) {
                listener.onProgress(total, current, percent);
            }

            @Override
            public void onConnected(long contentLength, boolean supportRange) {
                listener.onConnected(contentLength, supportRange);
            }

            @Override
            public void onPaused(boolean canResume) {
                listener.onStop();
            }

            @Override
            public void onCompleted(File file, long cost) {
                listener.onCompleted(file, file == null ? 0 : file.length());
            }

            @Override
            public void onFailed(DownloadError error) {
                listener.onFailed(error);
            }

            @Override
            public void onCanceled() {
                listener.onCancel(true);
            }
        });
    }
}
