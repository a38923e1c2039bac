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
    public void setDuration(int duration) { this.vDuration = duration; }
    public void setLandscapeHeight(int landscapeHeight) { this.vLandscapeHeight = landscapeHeight; }
    public void setLandscapeWidth(int landscapeWidth) { this.vLandscapeWidth = landscapeWidth; }
    public void setOffset(int offset) { this.vOffset = offset; }
    public void setOptionEnabled(boolean optionEnabled) { this.vOptionEnabled = optionEnabled; }
    public void setPortraitHeight(int portraitHeight) { this.vPortraitHeight = portraitHeight; }
    public void setPortraitWidth(int portraitWidth) { this.vPortraitWidth = portraitWidth; }
    public void setPrimaryText(String primaryText) { this.vPrimaryText = primaryText; }
    public void setSecondaryText(String secondaryText) { this.vSecondaryText = secondaryText; }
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
