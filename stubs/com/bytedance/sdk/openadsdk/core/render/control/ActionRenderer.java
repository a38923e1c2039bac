// Stand-in for the Pangle ad SDK class ActionRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render.control;

public class ActionRenderer extends com.bytedance.sdk.openadsdk.core.download.renderer.Renderer {
    public ActionRenderer() {
    }
    public void setInteractive(boolean interactive) { this.vInteractive = interactive; }
    private boolean vInteractive;
}
