// Stand-in for the GDT SDK's wrapper that guards a click's load listener (holds the wrapped one).
package com.qq.e.comm.plugin.downloadconfirm;

public class ListenerWrapper implements AdLoadListener {

    private final AdLoadListener listener;

    public ListenerWrapper(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2 getDownloader() {
        return listener == null ? null : listener.getDownloader();
    }

    @Override
    public void showDownloadTip(com.qq.e.comm.plugin.adinfo.AdData2 adData) {
        if (listener != null) {
            listener.showDownloadTip(adData);
        }
    }

    @Override
    public void showDownloadConfirm(com.qq.e.comm.plugin.adinfo.AdInfo3 adInfo,
                                    com.qq.e.comm.compliance.DownloadConfirmListener externalListener,
                                    ResultCallback callback, int count) {
        if (listener != null) {
            listener.showDownloadConfirm(adInfo, externalListener, callback, count);
        }
    }

    @Override
    public void showDetailPage(String url) {
        if (listener != null) {
            listener.showDetailPage(url);
        }
    }

    @Override
    public void showProgressDialog(String message, ResultCallback callback) {
        if (listener != null) {
            listener.showProgressDialog(message, callback);
        }
    }

    @Override
    public void toastOnFailure(boolean shown) {
        if (listener != null) {
            listener.toastOnFailure(shown);
        }
    }

    @Override
    public boolean checkInstalled(String url, com.qq.e.comm.plugin.adinfo.AdInfo3 adData) {
        return listener != null && listener.checkInstalled(url, adData);
    }

    @Override
    public void showDownloadFailedToast() {
        if (listener != null) {
            listener.showDownloadFailedToast();
        }
    }

    @Override
    public void openUri(String uri) {
        if (listener != null) {
            listener.openUri(uri);
        }
    }

    @Override
    public void reportClick(String url, com.qq.e.comm.plugin.adinfo.AdInfo3 adData) {
        if (listener != null) {
            listener.reportClick(url, adData);
        }
    }

    @Override
    public void release() {
        if (listener != null) {
            listener.release();
        }
    }
}
