// Stand-in for the Pangle ad SDK class yj (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class yj {
    public yj() {
    }
    public Object dr;
}
