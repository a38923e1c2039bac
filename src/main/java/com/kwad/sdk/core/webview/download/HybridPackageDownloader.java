/*
 * Starts the download of a hybrid package and reports how it goes. downloadPackage calls
 * onPrepare, stamps the download start time, reports state 1 through WebViewLoadReporter, calls
 * r.ao with the application context and r.uv, and then passes the package URL, the package info
 * and downloadPath into the chain that begins with r.aS before starting it with an m listener.
 * When the listener's c callback sees status -3 it calls onCompleted; any other status calls
 * onError and sends a failure report, and the error callback reports the throwable's message and
 * calls onError.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.framework.filedownloader.a;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.WebViewLoadReporter;
import com.kwad.sdk.env.AppEnvironment;
import com.kwad.sdk.hybrid.model.HybridPackageInfo;

public final class HybridPackageDownloader {
    public interface DownloadCallback {
        void onPrepare(HybridPackageInfo hybridInfo);

        void onCompleted(HybridPackageInfo hybridInfo);

        void onError(HybridPackageInfo hybridInfo);
    }

    public static void downloadPackage(HybridPackageInfo hybridInfo,
                                       @NonNull DownloadCallback callback) {
        Logger2.d(decrypt_string.decrypt(new int[]{
                        9869, 197, 244, 239, 255, 228, 233, 201, 226, 250, 227, 225, 226, 236, 233, 232, 255
                }),
                decrypt_string.decrypt(new int[]{
                        19259, 73, 94, 75, 84, 73, 79, 115, 66, 89, 73, 82, 95, 1, 27, 95, 84, 76, 85, 87, 84, 90, 95, 16, 16, 16, 78, 73, 87, 27
                }) + hybridInfo.packageUrl);
        callback.onPrepare(hybridInfo);
        // Stamped before reportLoadState so that report's interval is near zero; later failure
        // reports measure from this same point.
        hybridInfo.setDownloadStartTime(System.currentTimeMillis());
        WebViewLoadReporter.reportLoadState(hybridInfo, 1);
        r.ao(AppEnvironment.getContext());
        r.uv();
        r.aS(hybridInfo.packageUrl).e(hybridInfo).aP(hybridInfo.downloadPath).aV(true)
             .a(new m() {
                 @Override
                 public final void c(a task) {
                     super.c(task);
                     // status -3 marks a finished download
                     if (task.tw() == -3) {
                         callback.onCompleted(hybridInfo);
                         return;
                     }
                     // onError runs before the failure report, and the report's reason ends with
                     // the status value that was received.
                     callback.onError(hybridInfo);
                     WebViewLoadReporter.reportLoadFailure(hybridInfo, 0, 1, decrypt_string.decrypt(new int[]{
                             32405, 225, 244, 230, 254, 187, 242, 240, 225, 198, 225, 244, 225, 224, 230, 189, 188, 168
                     }) + task.tw());
                 }

                 @Override
                 public final void a(a task, Throwable th) {
                     super.a(task, th);
                     // getMessage may return null, in which case null is passed on as the fail
                     // reason.
                     WebViewLoadReporter.reportLoadFailure(hybridInfo, 0, 1, th.getMessage());
                     callback.onError((HybridPackageInfo) task.getTag());
                 }
             }).start();
    }
}
