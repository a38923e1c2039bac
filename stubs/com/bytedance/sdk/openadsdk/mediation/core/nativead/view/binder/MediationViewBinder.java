// Stand-in for the Pangle ad SDK class MediationViewBinder (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.core.nativead.view.binder;

public class MediationViewBinder {
    public MediationViewBinder() {
    }
    public int getLogoLayoutId() { return 0; }
    public int getMediaViewId() { return 0; }
}
