// Stand-in for the Pangle ad SDK class UgenBanner: a banner view shown under a reward video.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UgenBanner extends FrameLayout {
    public UgenBanner(Context context) {
        super(context);
    }
    public UgenBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void hide() { setVisibility(View.GONE); }
    public void show(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adModel, com.bytedance.sdk.openadsdk.core.render.AdSlotInfo adSlotInfo) { setVisibility(View.VISIBLE); }
}
