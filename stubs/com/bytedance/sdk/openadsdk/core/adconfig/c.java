// Stand-in for the Pangle ad SDK class c (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class c {
    public c() {
    }
    public static void u(String text) {}
}
