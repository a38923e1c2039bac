// Stand-in for the vivo ad SDK class DislikeInteractionCallback (members from its callers).
package com.ae.ads.platform.thirdparty.csj.ad;

public class DislikeInteractionCallback {
    public DislikeInteractionCallback() {
    }
    public void onShow() {}
    public void onSelected(int position, String value, boolean enforce) {}
    public void onCancel() {}
}
