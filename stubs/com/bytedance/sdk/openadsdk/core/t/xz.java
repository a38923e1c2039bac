// Stand-in for the Pangle ad SDK class xz (members from its callers).
package com.bytedance.sdk.openadsdk.core.t;

public class xz {
    public xz() {
    }
}
