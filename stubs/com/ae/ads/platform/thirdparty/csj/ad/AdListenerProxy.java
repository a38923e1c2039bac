// Stand-in for the vivo ad SDK's base listener proxy (holds the caller's listener, slot id and ad type).
package com.ae.ads.platform.thirdparty.csj.ad;

public class AdListenerProxy<T> {
    protected final String slotId;
    protected final int adType;
    protected T listener;

    public AdListenerProxy(String slotId, int adType) {
        this.slotId = slotId;
        this.adType = adType;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }
}
