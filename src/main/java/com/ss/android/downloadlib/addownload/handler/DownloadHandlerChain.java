/*
 * Routes an ad download through an ordered list of DownloadInterceptor handlers, using a lazily
 * created singleton. dispatch first looks up the stored download record, by task key or else by
 * URL. It offers the request to the handlers only when that record's mime type equals a fixed
 * string; every other path hands the original AdDownloadInfo straight to the callback. A settings
 * value decides whether all handlers run or only ConfirmInterceptor. The first handler that
 * returns true ends dispatch, and the chain then does not call the callback itself.
 */
package com.ss.android.downloadlib.addownload.handler;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadSdk;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.List;

public class DownloadHandlerChain {
    private static DownloadHandlerChain instance;
    private List<DownloadInterceptor> handlers = new ArrayList<>();

    /**
     * Order matters: dispatch tries handlers in this insertion order and stops at the first one
     * that returns true, so PendingInstallHandler gets the first chance to claim a request.
     */
    private DownloadHandlerChain() {
        handlers.add(new PendingInstallHandler());
        handlers.add(new ConfirmInterceptor());
        handlers.add(new ProgressConfirmInterceptor());
        handlers.add(new MobileDataDownloadHandler());
    }

    /**
     * Double-checked locking on the class object, so only one chain is built even when several
     * threads race here.
     */
    public static DownloadHandlerChain getInstance() {
        if (instance == null) {
            synchronized (DownloadHandlerChain.class) {
                if (instance == null) {
                    instance = new DownloadHandlerChain();
                }
            }
        }
        return instance;
    }

    /**
     * The callback is called with no null check on every early exit, so it must be non-null. A
     * null downloadInfo is handed to it as null.
     */
    public void dispatch(AdDownloadInfo downloadInfo, int scene, ResultCallback callback) {
        if (handlers == null || handlers.size() == 0 || downloadInfo == null) {
            callback.onResult(downloadInfo);
            return;
        }

        com.ss.android.socialbase.downloader.model.DownloadInfo downloadInfo2 = null;
        // The task key takes precedence; the URL lookup is used only when the key is null or
        // empty.
        if (!TextUtils.isEmpty(downloadInfo.getTaskKey())) {
            downloadInfo2 = DownloadSdk.getInstance((Context) null)
                    .queryDownloadInfo(downloadInfo.getTaskKey(), null, true);
        } else {
            downloadInfo2 = DownloadSdk.getInstance((Context) null).getDownloadInfoByUrl(downloadInfo.getDownloadUrl());
        }

        if (downloadInfo2 == null) {
            callback.onResult(downloadInfo);
            return;
        }

        String mimeType = downloadInfo2.getMimeType();
        // Only records whose mime type equals this fixed string reach the handlers. A null mime
        // type makes equals return false, so that request passes straight through.
        if (!decrypt_string.decrypt(new int[]{5567, 222, 207, 207, 211, 214, 220, 222, 203, 214, 208, 209, 144, 201, 209, 219, 145, 222, 209, 219, 205, 208, 214, 219, 145, 207, 222, 220, 212, 222, 216, 218, 146, 222, 205, 220, 215, 214, 201, 218}).equals(mimeType)) {
            callback.onResult(downloadInfo);
            return;
        }

        // A per-flags setting read under a fixed key, default 0; only a value of exactly 1 lets
        // the handlers other than ConfirmInterceptor run.
        boolean handleIntercept = DownloadSettings.getSettings(downloadInfo.getDownloadFlags())
                .getIntOrDefault(decrypt_string.decrypt(new int[]{15033, 201, 216, 204, 202, 220, 230, 214, 201, 205, 208, 212, 208, 202, 220, 230, 202, 206, 208, 205, 218, 209}), 0) == 1;

        for (DownloadInterceptor handler : handlers) {
            // With the setting at, for example, 0, only ConfirmInterceptor is consulted and the
            // other three handlers are skipped.
            if (!handleIntercept && !(handler instanceof ConfirmInterceptor)) {
                continue;
            }

            // Handler处理过则将不再向下流转
            if (handler.handle(downloadInfo, scene, callback)) {
                return;
            }
        }

        // Handler未处理，直接返回原始downloadInfo
        callback.onResult(downloadInfo);
    }
}
