// Stand-in for the vivo ad SDK's base wrapper around a third-party ad (holds the ad, slot id and ad type).
package com.ae.ads.platform.thirdparty.csj.ad;

public class AdWrapper<T> {
    protected final T ad;
    protected final String slotId;
    protected final int adType;

    public AdWrapper(T ad, String slotId, int adType) {
        this.ad = ad;
        this.slotId = slotId;
        this.adType = adType;
    }

    public void setDislikeCallback(android.app.Activity activity, com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback callback) {}
}
