// Stand-in for the Pangle ad SDK class BaseRewardLayout: the layout of a reward video screen, holding which parts show.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class BaseRewardLayout {
    protected com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity;
    protected com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    protected boolean landscape;
    private boolean contentVisible;
    private boolean endcardVisible;
    private boolean pagerMode;
    private int headerVisibility;
    private int footerVisibility;
    private int refreshes;

    public BaseRewardLayout() {
    }
    public BaseRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean landscape) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.landscape = landscape;
    }
    public void setContentVisible(boolean visible) { this.contentVisible = visible; }
    public boolean isContentVisible() { return contentVisible; }
    public void setEndcardVisible(boolean visible) { this.endcardVisible = visible; }
    public boolean isEndcardVisible() { return endcardVisible; }
    public void setPagerMode(boolean pagerMode) { this.pagerMode = pagerMode; }
    public boolean isPagerMode() { return pagerMode; }
    public void setHeaderVisibility(int visibility) { this.headerVisibility = visibility; }
    public int getHeaderVisibility() { return headerVisibility; }
    public void setFooterVisibility(int visibility) { this.footerVisibility = visibility; }
    public int getFooterVisibility() { return footerVisibility; }
    public void refresh() { refreshes++; }
    private int closeButtonVisibility;
    public void setCloseButtonVisibility(int visibility) { this.closeButtonVisibility = visibility; }
    public int getCloseButtonVisibility() { return closeButtonVisibility; }
}
