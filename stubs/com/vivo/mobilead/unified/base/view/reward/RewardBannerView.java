// Stand-in for the vivo ad SDK's reward banner view (its slide view, click listener and show tasks).
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class RewardBannerView extends FrameLayout {
    public DownloadListener2 clickListener;
    private final View slideView;

    public RewardBannerView(Context context) {
        super(context);
        slideView = new View(context);
        addView(slideView);
    }

    public static View getSlideView(RewardBannerView view) {
        return view.slideView;
    }

    public static class ShowTask {
        public final RewardBannerView outer;
        public final Context context;

        public ShowTask(RewardBannerView outer) {
            this.outer = outer;
            this.context = outer.getContext();
        }

        public static class ContentTask {
            public final RewardBannerView owner;

            public ContentTask(RewardBannerView owner) {
                this.owner = owner;
            }
        }
    }
}
