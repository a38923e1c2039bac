// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.openadsdk.m.f.z;

public class it {
    public it() {
    }
}
