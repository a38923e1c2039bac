// Stand-in for the Pangle ad SDK's overlay over a reward video, with its frame.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class RewardOverlayView extends FrameLayout {
    private final View frame;

    public RewardOverlayView(Context context) {
        super(context);
        frame = new View(context);
        addView(frame);
    }
    public void setFrameVisibility(int visibility) { frame.setVisibility(visibility); }
    public int getFrameVisibility() { return frame.getVisibility(); }
}
