// Stand-in for the GDT SDK's presenter of a rendered video ad (holds its views).
package com.qq.e.comm.plugin.media.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.dynamic.DynamicAdView;
import com.qq.e.comm.plugin.gdtnativead.video.VideoControllerView;
import com.qq.e.comm.plugin.gdtnativead.video.endcard.EndCardView;
import com.qq.e.comm.plugin.media.player.PlayerView;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.video.VideoAdPresenter;
import com.qq.e.comm.plugin.widget.LoadingView;

public class DynamicVideoPresenter implements VideoAdPresenter {

    private final VideoAd ad;
    private DynamicAdView adView;
    private PlayerView playerView;

    public DynamicVideoPresenter(Context context, AdInfoCache container, VideoAd ad, VideoOption videoOption,
                                 ReportInfo reportInfo) {
        this.ad = ad;
    }

    public void prepare(DynamicAdView adView) {
        this.adView = adView;
    }

    public void bind(DynamicAdView adView, PlayerView playerView, VideoControllerView overlay, FrameLayout videoContainer,
                     EndCardView endCard, LoadingView loadingView, boolean autoStart) {
        this.adView = adView;
        this.playerView = playerView;
    }

    public void release() {
        adView = null;
    }
}
