/*
 * Decides whether a touch on an ad view may count as a click. It weighs a per-view tag, a list of
 * preset view ids, and the ad's click and report types together with the all-clickable setting.
 * check turns isBlocked into a pass result. isIgnoredId supplies the preset-id test, used both
 * there and by isPointInsideChild, which searches a view tree for a preset-id child under a screen
 * point. The ad info, context, settings and clicked view are inherited fields, so adInfo must be
 * set (for example through the two-argument constructor) or every view counts as blocked.
 */
package com.bytedance.sdk.openadsdk.core.interact.check;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class ViewClickFilter extends ClickHandlerBase {

    public ViewClickFilter() {
    }

    /**
     * Returns true when the touch should not count. A non-empty tag decides alone: the one
     * matching value returns isAllClickable directly, and any other value blocks. Otherwise
     * preset-id views use the report type and other views the click type. Either passes only when
     * that type is 1 and isAllClickable is false, so click type 1 with isAllClickable true still
     * blocks.
     */
    public boolean isBlocked(View touchedView) {
        if (touchedView == null || adInfo == null) {
            return true;
        }
        Object isFilterTag = touchedView.getTag(2097610717);

        String logTag = String.valueOf(isFilterTag);
        // String.valueOf turns a null tag into the text "null", so the separate null check is what
        // keeps untagged views out of this branch.
        if (touchedView.getTag(2097610717) != null && !TextUtils.isEmpty(logTag)) {
            if (decrypt_string.decrypt(new int[]{36677, 38, 41, 44, 38, 46}).equals(logTag)) {
                return settings.isAllClickable();
            }
            return true;
        }
        // Falls back to the SDK-wide context when none was given; isIgnoredId accepts it but does
        // not read it.
        Context context = this.context == null ? AdSdkContext.getContext() : this.context;
        if (isIgnoredId(touchedView, context)) {
            return !(adInfo.getReportType() == 1 && !settings.isAllClickable());
        }
        return !(adInfo.getClickType() == 1 && !settings.isAllClickable());
    }


    @Override
    public boolean check(Map<String, Object> outParams) {
        // Passes exactly when isBlocked reports false for the inherited clickView.
        return !isBlocked(clickView);
    }


    public ViewClickFilter(AdInfo2 model, Context context) {
        this.adInfo = model;
        this.context = context;
    }

    /**
     * Tests the view's id against the preset id list from settings; a null list means no view
     * matches. The defaults below are added to the list object that settings returned.
     */
    public boolean isIgnoredId(View view, Context context) {
        int mViewId = view.getId();
        List<Integer> mPresetView = settings.getPresetViewIds();
        // An empty preset list is filled with the default view ids.
        if (mPresetView != null && mPresetView.size() == 0) {
            mPresetView.add(2114387835);
            mPresetView.add(2114387869);
            mPresetView.add(2114387636);
            mPresetView.add(2114387469);
            mPresetView.add(2114387471);
            mPresetView.add(2114387962);
            mPresetView.add(2114387731);
            mPresetView.add(2114387628);
        }
        if (mPresetView != null && mPresetView.contains(mViewId)) {
            return true;
        }
        return false;
    }

    /**
     * Depth-first search of the view tree for a preset-id child containing the screen point, with
     * bounds inclusive on all four edges. The first preset-id child met at a level decides the
     * result, so its later siblings are not examined; children without a preset id are searched
     * recursively. Example: a child at (100,200) sized 50x40 contains (150,240) but not (151,240).
     */
    public boolean isPointInsideChild(View view, Point point) {
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                Context context = this.context == null ? AdSdkContext.getContext() : this.context;
                if (isIgnoredId(child, context)) {
                    int[] locations = new int[2];
                    child.getLocationOnScreen(locations);
                    return point.x >= locations[0]
                            && point.x <= locations[0] + child.getWidth()
                            && point.y >= locations[1]
                            && point.y <= locations[1] + child.getHeight();
                } else {

                    if (isPointInsideChild(child, point)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
