// Stand-in for the Pangle ad SDK class MediationSplashManagerDefault (members from its callers).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault {
    public MediationSplashManagerDefault() {
    }
}
