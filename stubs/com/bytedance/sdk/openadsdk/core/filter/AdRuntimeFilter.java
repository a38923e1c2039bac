// Stand-in for the Pangle ad SDK class AdRuntimeFilter (members from its callers).
package com.bytedance.sdk.openadsdk.core.filter;

public class AdRuntimeFilter {
    public AdRuntimeFilter() {
    }
}
