// Stand-in for the Pangle ad SDK class VerifyResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class VerifyResult {
    public VerifyResult() {
    }
    public boolean isVerified() { return false; }
}
