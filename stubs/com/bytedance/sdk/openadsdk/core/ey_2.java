// Stand-in for the Pangle ad SDK class ey_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ey_2 {
    public ey_2() {
    }
}
