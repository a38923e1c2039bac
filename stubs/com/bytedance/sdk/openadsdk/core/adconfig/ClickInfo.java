// Stand-in for the Pangle ad SDK class ClickInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ClickInfo {
    public ClickInfo() {
    }
    public CharSequence deepLinkKey;
    public int downX;
    public int downY;
    public Object height;
    public Object scale;
    public Object upX;
    public Object upY;
    public Object width;
    public Object getDeviceId() { return null; }
    public Object getDownX() { return null; }
    public Object getDownY() { return null; }
    public Object getSource() { return null; }
    public Object getToolType() { return null; }
    public Object getTouchPoints() { return null; }
    public Object getUpX() { return null; }
    public Object getUpY() { return null; }
    public static class Builder {
        public Builder() {
        }
    }
}
