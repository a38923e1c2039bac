// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.openadsdk.p;

public class lb {
    public lb() {
    }
    public String f(int value, String text) { return null; }
}
