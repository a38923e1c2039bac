// Stand-in for the Pangle ad SDK class dr (members from its callers).
package com.bytedance.sdk.openadsdk.ln.z;

public class dr {
    public dr() {
    }
}
