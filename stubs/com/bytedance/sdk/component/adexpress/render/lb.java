// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class lb {
    public lb() {
    }
    public static String it() { return null; }
    public void u(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.adconfig.st p2) {}
}
