// Stand-in for the Pangle ad SDK's full-screen reward video player (members from its callers); playback is AbstractVideoPlayer's.
package com.bytedance.sdk.openadsdk.core.component.reward.player;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.click.ClickActionListener;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.video.player.AbstractVideoPlayer;

public class FullScreenVideoPlayer extends AbstractVideoPlayer {
    public FullScreenVideoPlayer(TTBaseVideoActivity activity, FrameLayout container, AdInfo2 ad, ClickActionListener clickListener) {
        super(activity, container, ad, clickListener);
        setFullScreen(true);
    }

    @Override
    public int getVideoType() {
        return AdIdUtils.getAdScene(adInfo);
    }
}
