// Stand-in for the Pangle ad SDK class ControlledRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class ControlledRenderer extends com.bytedance.sdk.openadsdk.core.download.renderer.Renderer {
    private final InteractionRenderer.Controller controller = new InteractionRenderer.Controller();
    public ControlledRenderer() {
    }
    public InteractionRenderer.Controller getController() { return controller; }
}
