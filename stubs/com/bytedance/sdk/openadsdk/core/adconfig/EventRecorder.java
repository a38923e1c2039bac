// Stand-in for the Pangle ad SDK's per-ad event recorder state.
package com.bytedance.sdk.openadsdk.core.adconfig;

public class EventRecorder {
    private int state;
    private int mode;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
}
