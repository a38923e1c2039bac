// Stand-in for the Pangle ad SDK class AdFeatureChecker (members from its callers).
package com.bytedance.sdk.openadsdk.tools;

public class AdFeatureChecker {
    public AdFeatureChecker() {
    }
}
