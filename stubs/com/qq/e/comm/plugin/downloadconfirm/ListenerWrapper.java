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
}
