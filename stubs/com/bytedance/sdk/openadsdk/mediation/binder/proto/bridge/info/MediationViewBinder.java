// Stand-in for the Pangle ad SDK class MediationViewBinder (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.binder.proto.bridge.info;

public class MediationViewBinder {
    public MediationViewBinder() {
    }
}
