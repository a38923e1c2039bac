// Stand-in for the Pangle ad SDK's on/off switch of a feature.
package com.bytedance.sdk.openadsdk.core;

public class SwitchState {
    private volatile boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
