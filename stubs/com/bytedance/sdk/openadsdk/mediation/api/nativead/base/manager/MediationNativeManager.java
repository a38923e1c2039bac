// Stand-in for the Pangle ad SDK class MediationNativeManager (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.api.nativead.base.manager;

public class MediationNativeManager extends com.bytedance.sdk.openadsdk.mediation.api.proto.bridge.info.MediationBannerInfo {
    public MediationNativeManager() {
    }
}
