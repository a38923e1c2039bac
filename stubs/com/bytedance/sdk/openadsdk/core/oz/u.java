// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.oz;

public class u {
    public u() {
    }
    public Object it;
    public Object f;
    public Object z;
    private final java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.r> ads = new java.util.ArrayList<>();

    public java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.r> f() { return ads; }
}
