// Stand-in for the Pangle ad SDK class MediationNativeManagerDefault (members from its callers).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationNativeManagerDefault extends com.bytedance.sdk.openadsdk.mediation.api.nativead.base.manager.MediationNativeManager {
    public MediationNativeManagerDefault() {
    }
}
