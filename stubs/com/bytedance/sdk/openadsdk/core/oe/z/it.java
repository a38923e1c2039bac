// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.openadsdk.core.oe.z;

public class it {
    public it() {
    }
    public Object z() { return null; }
}
