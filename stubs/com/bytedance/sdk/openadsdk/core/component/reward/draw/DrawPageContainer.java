// Stand-in for the Pangle ad SDK's page container of a reward video pager: the page views by position.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

import java.util.ArrayList;
import java.util.List;

public class DrawPageContainer {
    private final List<DrawVideoItem> pages = new ArrayList<>();
    private final DrawPager pager;
    private int currentPage;

    public DrawPageContainer(DrawPager pager) {
        this.pager = pager;
    }
    public void addPage(DrawVideoItem page) { pages.add(page); }
    public DrawVideoItem getPageAt(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }
    // Moving to another page deselects the current one and selects the new one, as the pager does.
    public void scrollToPage(int position) {
        DrawPager.Listener listener = pager.getListener();
        if (listener != null) {
            listener.onPageDeselected(false, currentPage);
            listener.onPageSelected(false, position, false);
        }
        currentPage = position;
    }
    public int getCurrentPage() { return currentPage; }
}
