// Stand-in for the Pangle ad SDK class MediationBannerInfo (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.api.proto.model.info;

public class MediationBannerInfo {
    public MediationBannerInfo() {
    }
}
