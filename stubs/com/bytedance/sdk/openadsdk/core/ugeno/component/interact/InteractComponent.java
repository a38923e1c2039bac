// Stand-in for the Pangle ad SDK class InteractComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractComponent {
    public InteractComponent() {
    }
    public void applyInteractionArea(Object p0, double p1) {}
    public void applyInteractionArea(com.bytedance.sdk.openadsdk.core.adconfig.Rect2 p0, double p1) {}
    public org.json.JSONObject getEstimatedInteractionAreaInfo() { return null; }
    public void onHidden() {}
    public void onShown() {}
    public void resetInteractionArea() {}
    public void setEasyPlayInteractionAreaInfo(com.bytedance.sdk.openadsdk.core.adconfig.Rect2 p0) { this.vEasyPlayInteractionAreaInfo = p0; }
    private com.bytedance.sdk.openadsdk.core.adconfig.Rect2 vEasyPlayInteractionAreaInfo;
}
