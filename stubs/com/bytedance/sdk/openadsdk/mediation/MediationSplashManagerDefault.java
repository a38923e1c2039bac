// Stand-in for the Pangle ad SDK class MediationSplashManagerDefault (members from its callers).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault extends com.bytedance.sdk.openadsdk.mediation.api.proto.model.info.MediationNativeAd {
    public MediationSplashManagerDefault() {
    }
}
