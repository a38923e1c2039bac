// Stand-in for the Pangle ad SDK class it (members from its callers): a link target of an ad.
package com.bytedance.sdk.openadsdk.core.oz;

public class it {
    private String u;
    private String z;

    public it() {
    }
    public String u() { return u; }
    public String z() { return z; }
}
