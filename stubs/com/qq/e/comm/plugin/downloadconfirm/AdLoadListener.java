// Stand-in for the GDT SDK's listener of a click's load steps (the download confirm flow answers it).
package com.qq.e.comm.plugin.downloadconfirm;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;

public interface AdLoadListener {

    ApkDownloadTask2 getDownloader();

    default void showDownloadTip(AdData2 adData) {
    }

    default void showDownloadConfirm(AdInfo3 adInfo, DownloadConfirmListener externalListener, ResultCallback callback, int count) {
    }

    default void showDetailPage(String url) {
    }

    default void showProgressDialog(String message, ResultCallback callback) {
    }

    default void toastOnFailure(boolean shown) {
    }

    default boolean checkInstalled(String url, AdInfo3 adData) {
        return false;
    }

    default void showDownloadFailedToast() {
    }

    default void openUri(String uri) {
    }

    default void reportClick(String url, AdInfo3 adData) {
    }

    default void release() {
    }
}
