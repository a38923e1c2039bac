// Stand-in for the Pangle ad SDK class RenderController (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check;

public class RenderController {
    public RenderController() {
    }
    public void bindView(android.view.View view) {}
    public void render() {}
    public void setListener(com.bytedance.sdk.openadsdk.core.adconfig.EventData2 listener) { this.vListener = listener; }
    private com.bytedance.sdk.openadsdk.core.adconfig.EventData2 vListener;
}
