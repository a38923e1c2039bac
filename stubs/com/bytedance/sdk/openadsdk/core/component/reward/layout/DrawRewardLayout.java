// Stand-in for the Pangle ad SDK class DrawRewardLayout: the layout of a reward video pager, with its adapter, pager and pages.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawAdapter;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageContainer;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager;

public class DrawRewardLayout extends BaseRewardLayout {
    private final DrawAdapter adapter = new DrawAdapter();
    private final DrawPager pager = new DrawPager();
    private final DrawPageContainer pageContainer = new DrawPageContainer(pager);
    private float[] screenSize;
    private boolean scrollEnabled = true;
    private boolean slideGuideShown;
    private int pageChanges;

    public DrawRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean cardView) {
        super(activity, adInfo, false);
    }
    public DrawAdapter getAdapter() { return adapter; }
    public DrawPageContainer getPageContainer() { return pageContainer; }
    public DrawPager getPager() { return pager; }
    public void onPageChanged() { pageChanges++; }
    public void setScreenSize(float[] screenSize) { this.screenSize = screenSize; }
    public float[] getScreenSize() { return screenSize; }
    public void setScrollEnabled(boolean scrollEnabled) { this.scrollEnabled = scrollEnabled; }
    public boolean isScrollEnabled() { return scrollEnabled; }
    public void showSlideGuide() { slideGuideShown = true; }
    public boolean isSlideGuideShown() { return slideGuideShown; }
}
