// Stand-in for the Pangle ad SDK class r (members from its callers).
package com.bytedance.sdk.openadsdk.core.oz;

public class r {
    public r() {
    }
    public int fk() { return 0; }
    public String qx() { return null; }
    public int ro() { return 0; }
    public int ub() { return 0; }
}
