// Stand-in for the Pangle ad SDK class AdLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class AdLoader {
    public AdLoader() {
    }
}
