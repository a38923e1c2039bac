// Stand-in for the Pangle ad SDK's registry of cached web resources, looked up by page URL.
package com.bytedance.sdk.openadsdk.core.report;

public class u {
    private static final u INSTANCE = new u();

    public u() {
    }
    public static u u() { return INSTANCE; }
    public f u(String url) { return null; }
}
