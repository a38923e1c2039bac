// Stand-in for the Pangle ad SDK class u (members from its callers): one recorded touch point.
package com.bytedance.sdk.openadsdk.core.f.it;

public class u {
    public double z;
    public long f;
    public double u;
    public int it;

    public u() {
    }
}
