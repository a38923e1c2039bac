// Stand-in for the Pangle ad SDK class MediationNativeAd (members from its callers).
package com.bytedance.sdk.openadsdk.mediation.bridge.splash.manager.api;

public class MediationNativeAd {
    public MediationNativeAd() {
    }
}
