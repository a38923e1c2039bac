// Stand-in for the Pangle ad SDK class InteractComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractComponent {
    public InteractComponent() {
    }
    public void applyInteractionArea(Object area, double increment) {}
    public void applyInteractionArea(com.bytedance.sdk.openadsdk.core.adconfig.Rect2 area, double increment) {}
    public org.json.JSONObject getEstimatedInteractionAreaInfo() { return null; }
    public void onHidden() {}
    public void onShown() {}
    public void resetInteractionArea() {}
    public void setEasyPlayInteractionAreaInfo(com.bytedance.sdk.openadsdk.core.adconfig.Rect2 easyPlayInteractionAreaInfo) { this.vEasyPlayInteractionAreaInfo = easyPlayInteractionAreaInfo; }
    private com.bytedance.sdk.openadsdk.core.adconfig.Rect2 vEasyPlayInteractionAreaInfo;
}
