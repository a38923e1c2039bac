// Stand-in for the Pangle ad SDK class RenderSettings (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class RenderSettings {
    public RenderSettings() {
    }
    public void onDynamicClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.InteractionInfo p2) {}
    public void onDynamicClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.InteractionInfo p2, int p3) {}
    public void onInteract(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo p2) {}
}
