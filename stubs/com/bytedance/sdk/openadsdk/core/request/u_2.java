// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public interface u_2 {
    static String d() { return null; }
    static int xz() { return 0; }
    static String u(int densityDpi) { return String.valueOf(densityDpi); }
}
