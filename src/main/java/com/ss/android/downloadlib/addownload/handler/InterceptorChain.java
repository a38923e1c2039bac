/*
 * A second ordered chain, for ActionInterceptor handlers that also receive a CancelCallback. Like
 * DownloadHandlerChain.dispatch, it resolves the stored download record and passes the request
 * through untouched unless the record's mime type matches a fixed string. It then runs a fresh
 * PendingInstallHandler before the list. The first handler that returns true ends dispatch and
 * takes over calling back.
 */
package com.ss.android.downloadlib.addownload.handler;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadSdk;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.completion.CancelCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain {
    private static InterceptorChain instance;
    private List<ActionInterceptor> interceptors = new ArrayList<>();

    /**
     * SizeConfirmInterceptor returns true whenever its checks pass, so DownloadProgressHandler is
     * reached only when that interceptor declines.
     */
    private InterceptorChain() {
        interceptors.add(new ConfirmHandler());
        interceptors.add(new SizeConfirmInterceptor());
        interceptors.add(new DownloadProgressHandler());
    }

    /**
     * A lazily built singleton; the lock is the DownloadHandlerChain class object, the same lock
     * that chain's getInstance uses.
     */
    public static InterceptorChain getInstance() {
        if (instance == null) {
            synchronized (DownloadHandlerChain.class) {
                if (instance == null) {
                    instance = new InterceptorChain();
                }
            }
        }
        return instance;
    }

    public void dispatch(AdDownloadInfo downloadInfo, int scence, ResultCallback callback,
                         CancelCallback cancelCallback) {
        if (interceptors == null || interceptors.size() == 0 || downloadInfo == null) {
            callback.onResult(downloadInfo);
            return;
        }

        DownloadInfo downloadInfo2 = null;
        if (!TextUtils.isEmpty(downloadInfo.getTaskKey())) {
            downloadInfo2 = DownloadSdk.getInstance(DownloadConfigs.getContext())
                    .queryDownloadInfo(downloadInfo.getTaskKey(), null, true);
        } else {
            downloadInfo2 = DownloadSdk.getInstance(DownloadConfigs.getContext()).getDownloadInfoByUrl(downloadInfo.getDownloadUrl());
        }
        // A third lookup, used when neither the task key nor the URL finds a record: the
        // Downloader is queried with the value of getDownloadFlags().
        if (downloadInfo2 == null) {
            downloadInfo2 = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(downloadInfo.getDownloadFlags());
        }

        if (downloadInfo2 == null) {
            callback.onResult(downloadInfo);
            return;
        }

        String mimeType = downloadInfo2.getMimeType();
        if (!decrypt_string.decrypt(new int[]{47346, 147, 130, 130, 158, 155, 145, 147, 134, 155, 157, 156, 221, 132, 156, 150, 220, 147, 156, 150, 128, 157, 155, 150, 220, 130, 147, 145, 153, 147, 149, 151, 223, 147, 128, 145, 154, 155, 132, 151}).equals(mimeType)) {
            callback.onResult(downloadInfo);
            return;
        }


        // PendingInstallHandler is created on each call and checked ahead of the list, so it can
        // claim the request before any confirmation interceptor runs. It is not given the
        // cancelCallback.
        if (new PendingInstallHandler().handle(downloadInfo, scence, callback)) {
            return;
        }

        for (ActionInterceptor handler : interceptors) {
            if (handler.handle(downloadInfo, scence, callback, cancelCallback)) {
                return;
            }
        }

        // Handler未处理，直接返回原始downloadInfo
        callback.onResult(downloadInfo);
    }
}
