// Stand-in for the Pangle downloader's DefaultDownloadListener: the main-thread listener of an ad download that
// doesn't install itself; it hands each state on to the listener of the ad download handler bound to the URL.
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;
import com.ss.android.socialbase.downloader.depend.DownloadListenerBase;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.function.Consumer;

public class DefaultDownloadListener extends DownloadListenerBase {
    private static void handOn(DownloadInfo info, Consumer<IDownloadListener> call) {
        AdDownloadHandlerImpl handler = info == null ? null : AdDownloadManager.getInstance().getTaskByUrl(info.getUrl());
        if (handler != null) {
            call.accept(AdDownloadHandlerImpl.getDownloadListenerOf(handler));
        }
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        handOn(info, listener -> listener.onPrepare(info));
    }

    @Override
    public void onStart(DownloadInfo info) {
        handOn(info, listener -> listener.onStart(info));
    }

    @Override
    public void onProgress(DownloadInfo info) {
        handOn(info, listener -> listener.onProgress(info));
    }

    @Override
    public void onPause(DownloadInfo info) {
        handOn(info, listener -> listener.onPause(info));
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        handOn(info, listener -> listener.onFailed(info, e));
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        handOn(info, listener -> listener.onSuccessed(info));
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        handOn(info, listener -> listener.onCanceled(info));
    }
}
