// Stand-in for the Pangle ad SDK class r (members from its callers).
package com.bytedance.sdk.openadsdk.core.oz;

public class r {
    public r() {
    }
    public boolean fk() { return false; }
    public String qx() { return null; }
    public boolean ro() { return false; }
    public boolean ub() { return false; }
}
