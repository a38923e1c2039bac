// Stand-in for the Pangle ad SDK class AdSettings2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdSettings2 {
    public AdSettings2() {
    }
    public int getDuration() { return vDuration; }
    public int getLandscapeHeight() { return vLandscapeHeight; }
    public int getLandscapeWidth() { return vLandscapeWidth; }
    public int getOffset() { return vOffset; }
    public int getPortraitHeight() { return vPortraitHeight; }
    public int getPortraitWidth() { return vPortraitWidth; }
    public String getPrimaryText() { return vPrimaryText; }
    public String getSecondaryText() { return vSecondaryText; }
    public boolean isOptionEnabled() { return vOptionEnabled; }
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
