// Stand-in for the Pangle ad SDK class ln (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ln {
    public ln() {
    }
}
