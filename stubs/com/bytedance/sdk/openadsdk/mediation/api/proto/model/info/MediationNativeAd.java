// Stand-in for the Pangle ad SDK class MediationNativeAd (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.api.proto.model.info;

public class MediationNativeAd {
    public MediationNativeAd() {
    }
}
