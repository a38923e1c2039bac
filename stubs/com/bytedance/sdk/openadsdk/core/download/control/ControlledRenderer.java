// Stand-in for the Pangle ad SDK class ControlledRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class ControlledRenderer {
    public ControlledRenderer() {
    }
    public Object getController() { return null; }
}
