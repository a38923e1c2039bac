// Stand-in for the vivo ad SDK's base of the reward ad panels (content container, top bar, panel hooks).
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.PanelCallback;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.ViewIdUtils;

public class AdPanelBase extends RelativeLayout {
    public final Context mContext;
    public final int dialogViewId = ViewIdUtils.generateId();
    public AdModel adData;
    public BackUrlInfo backUrlInfo;
    public String source;
    public int state;
    public boolean isLandscape;
    public boolean isFinished;
    public boolean isClickable = true;
    public boolean muted;
    public PanelCallback panelCallback;
    public RelativeLayout contentContainer;
    public RewardContainerView rewardContainer;
    public View actionView;
    public SuperBannerDialogView superBannerView;

    public final FeedbackDialog.DialogStateListener dialogListener = new FeedbackDialog.DialogStateListener() {
        @Override
        public void dismiss() {
        }

        @Override
        public void onShow() {
        }
    };

    public AdPanelBase(Context context) {
        super(context);
        this.mContext = context;
        initBackground();
    }

    /** Builds the content container and the top bar (close and mute) over it. */
    public void initBackground() {
        contentContainer = new RelativeLayout(mContext);
        contentContainer.setId(ViewIdUtils.generateId());
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rewardContainer = new RewardContainerView(mContext);
        rewardContainer.addCloseView(mContext);
        addView(rewardContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bindAd(AdModel ad, BackUrlInfo backUrlInfo, String source, int state, int rewardTime,
                       boolean finished) {
        this.adData = ad;
        this.backUrlInfo = backUrlInfo;
        this.source = source;
        this.state = state;
        this.isFinished = finished;
        this.isLandscape = ScreenUtils.isLandscape(mContext);
        rewardContainer.bindAdWithOptions(ad, source, null, false, isLandscape);
    }

    public void setPanelCallback(PanelCallback panelCallback) {
        this.panelCallback = panelCallback;
    }

    public void updateCountdown(long millisUntilFinished) {
        rewardContainer.updateCountdown(String.valueOf(millisUntilFinished / 1000));
    }

    /** The interactive action view of the ad; this ad has none. */
    public View getActionView() {
        return null;
    }

    public void clearActionView() {
        if (actionView != null && actionView.getParent() instanceof ViewGroup) {
            ((ViewGroup) actionView.getParent()).removeView(actionView);
        }
        actionView = null;
    }

    public void hideViews() {
        rewardContainer.setVisibility(GONE);
    }

    // Panel hooks, laid out or refreshed by each subclass.
    public void resumeDialog() {
    }

    public void showDialogAd() {
    }

    public void layoutSideDialog() {
    }

    public void layoutSideBanner() {
    }

    public void layoutBottomLarge() {
    }

    public void layoutBottomSmall() {
    }

    public void layoutBottomBanner() {
    }
}
