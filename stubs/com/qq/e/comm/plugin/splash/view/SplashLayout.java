// Stand-in for the GDT SDK's splash layout helper (places the countdown, skip button and click area).
package com.qq.e.comm.plugin.splash.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.plugin.layout.LayoutSpecs;

public class SplashLayout {

    /** The id the skip button reports its clicks with. */
    public static final int SKIP_ID = 3;
    /** The id the click area reports its clicks with. */
    public static final int CLICK_AREA_ID = 4;

    public static void bindClickArea(ViewGroup parent, String url, View.OnClickListener listener, boolean clickable) {
        View area = new View(parent.getContext());
        area.setId(CLICK_AREA_ID);
        area.setTag(url);
        area.setClickable(clickable);
        area.setOnClickListener(listener);
        parent.addView(area, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The countdown's and the skip button's places: both at the top right, the skip button under
     * the countdown; at the bottom instead when a logo takes the top.
     */
    public static Pair<FrameLayout.LayoutParams, FrameLayout.LayoutParams> computeLayout(
            boolean hasRequester, int position, boolean logoShown, LayoutSpecs.Padding padding, boolean clickable) {
        int vertical = logoShown ? Gravity.BOTTOM : Gravity.TOP;
        FrameLayout.LayoutParams countdown = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, vertical | Gravity.RIGHT);
        FrameLayout.LayoutParams skip = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, vertical | Gravity.LEFT);
        return new Pair<FrameLayout.LayoutParams, FrameLayout.LayoutParams>(countdown, skip);
    }

    /** The action button's background and the button itself, across the opposite edge. */
    public static Pair<FrameLayout.LayoutParams, FrameLayout.LayoutParams> computeLogoLayout(boolean skipAtBottom) {
        int vertical = skipAtBottom ? Gravity.TOP : Gravity.BOTTOM;
        FrameLayout.LayoutParams background = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, vertical);
        FrameLayout.LayoutParams button = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, vertical | Gravity.CENTER_HORIZONTAL);
        return new Pair<FrameLayout.LayoutParams, FrameLayout.LayoutParams>(background, button);
    }

    public static View createSkipView(Context context, View.OnClickListener listener) {
        TextView skip = new TextView(context);
        skip.setId(SKIP_ID);
        skip.setText("\u00d7");
        skip.setTextColor(Color.WHITE);
        skip.setOnClickListener(listener);
        return skip;
    }
}
