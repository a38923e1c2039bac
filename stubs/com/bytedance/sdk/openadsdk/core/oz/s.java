// Stand-in for the Pangle ad SDK class s (members from its callers): looks up the per-ad settings block; this host has none.
package com.bytedance.sdk.openadsdk.core.oz;

public class s {
    public s() {
    }
    public static ed uy(r ad) { return null; }
}
