// Stand-in for the Pangle ad SDK class RenderSettings (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class RenderSettings {
    public RenderSettings() {
    }
    public void onDynamicClick(android.view.View view, int action, com.bytedance.sdk.component.adexpress.InteractionInfo interactionInfo) {}
    public void onDynamicClick(android.view.View view, int action, com.bytedance.sdk.component.adexpress.InteractionInfo interactionInfo, int type) {}
    public void onInteract(android.view.View view, int interactType, com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo clickInfo) {}
}
