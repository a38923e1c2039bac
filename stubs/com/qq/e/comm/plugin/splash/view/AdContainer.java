// Stand-in for the GDT SDK's splash media container (a frame holding the video view and its player).
package com.qq.e.comm.plugin.splash.view;

import android.widget.FrameLayout;

import com.qq.e.comm.plugin.splash.SplashAd;
import com.qq.e.comm.plugin.video.player.VideoPlayer;

public class AdContainer extends FrameLayout {

    public VideoPlayer player;

    public AdContainer(SplashAd splashAd) {
        super(splashAd.context);
    }

    public void reset() {
        player = null;
        removeAllViews();
    }
}
