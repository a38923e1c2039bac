// Stand-in for the Pangle ad SDK's frame that hosts a playable view.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.widget.FrameLayout;

public class EasyPlayableContainer extends FrameLayout {
    private final PlayableView playableView;

    public EasyPlayableContainer(Context context, PlayableView playableView) {
        super(context);
        this.playableView = playableView;
    }

    public PlayableView getPlayableView() {
        return playableView;
    }
}
