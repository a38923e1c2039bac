// Stand-in for the Pangle ad SDK class UgenoRenderResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoRenderResult extends com.bytedance.sdk.component.adexpress.render.RenderResult {
    public UgenoRenderResult() {
    }
    public void setVideoContainer(android.widget.FrameLayout videoContainer) { this.vVideoContainer = videoContainer; }
    private android.widget.FrameLayout vVideoContainer;
}
