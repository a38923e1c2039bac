// Stand-in for the WeChat open SDK's main-thread "QR code scanned" notice.
package com.tencent.mm.opensdk.diffdev.oauth;

import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.util.ArrayList;
import java.util.List;

public final class QrcodeScannedRunnable implements Runnable {
    private final OAuthListenerProxy proxy;

    public QrcodeScannedRunnable(OAuthListenerProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void run() {
        List<?> listeners = new ArrayList<Object>(DiffDevOAuthImpl.getListeners(proxy.owner));
        for (Object listener : listeners) {
            ((OAuthListener) listener).onQrcodeScanned();
        }
    }
}
