// Stand-in for the Pangle ad SDK class AdSettings2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdSettings2 {
    public AdSettings2() {
    }
    public Object getDuration() { return null; }
    public Object getLandscapeHeight() { return null; }
    public Object getLandscapeWidth() { return null; }
    public Object getOffset() { return null; }
    public Object getPortraitHeight() { return null; }
    public Object getPortraitWidth() { return null; }
    public Object getPrimaryText() { return null; }
    public Object getSecondaryText() { return null; }
    public Object isOptionEnabled() { return null; }
    public void setDuration(int p0) { this.vDuration = p0; }
    public void setLandscapeHeight(int p0) { this.vLandscapeHeight = p0; }
    public void setLandscapeWidth(int p0) { this.vLandscapeWidth = p0; }
    public void setOffset(int p0) { this.vOffset = p0; }
    public void setOptionEnabled(boolean p0) { this.vOptionEnabled = p0; }
    public void setPortraitHeight(int p0) { this.vPortraitHeight = p0; }
    public void setPortraitWidth(int p0) { this.vPortraitWidth = p0; }
    public void setPrimaryText(String p0) { this.vPrimaryText = p0; }
    public void setSecondaryText(String p0) { this.vSecondaryText = p0; }
    private int vDuration;
    private int vLandscapeHeight;
    private int vLandscapeWidth;
    private int vOffset;
    private boolean vOptionEnabled;
    private int vPortraitHeight;
    private int vPortraitWidth;
    private String vPrimaryText;
    private String vSecondaryText;
}
