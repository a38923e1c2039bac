// Stand-in for the Pangle ad SDK class lb (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class lb {
    public lb() {
    }
    public static String it() { return null; }
    public void u(android.view.View view, int triggerType, com.bytedance.sdk.openadsdk.core.adconfig.st clickInfo) {}
}
