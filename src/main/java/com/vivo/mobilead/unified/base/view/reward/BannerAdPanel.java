/*
 * Builds a white-backed reward panel that docks a SuperBannerDialogView along the right edge or
 * the bottom, sized from 70% of the screen's longer side. Each layout method creates the dialog
 * through initDialog, wraps it in a white FrameLayout mask, binds the ad, and then anchors the
 * inherited content container left of or above that mask by its generated id. The reward container
 * then gets a mute view and is raised to the front, and the action view is attached 100 ms later.
 * Button and background taps on the dialog reach the panel callback through the two listeners.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.callback.PanelCallback;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class BannerAdPanel extends AdPanelBase {

    /**
     * Holder for the dialog; it exists only after a layout method runs, which is why hideViews
     * null-checks it.
     */
    private FrameLayout maskLayout;
    /**
     * Forwards a dialog button tap as onButtonClick, passing 3 once isFinished is set and 0
     * before.
     */
    public final DownloadListener2 btnClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View v, AdConvertInfo info) {
            // 按钮点击回调
            PanelCallback panelCallback = BannerAdPanel.this.panelCallback;
            // The tap is dropped silently if the callback, the bound ad or the convert info is
            // null.
            if (panelCallback != null && BannerAdPanel.this.adData != null) {
                if (info != null) {
                    panelCallback.onButtonClick(info, isFinished ? 3 : 0);
                }
            }
        }
    };
    /**
     * Forwards a dialog background tap as onBgClick with code 4, only while isClickable is set and
     * an ad is bound.
     */
    public final DownloadListener2 bgClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View v, AdConvertInfo info) {
            // 背景点击回调
            PanelCallback panelCallback = BannerAdPanel.this.panelCallback;
            if (panelCallback != null) {
                if (BannerAdPanel.this.isClickable && BannerAdPanel.this.adData != null) {
                    if (info != null) {
                        panelCallback.onBgClick(info, 4);
                    }
                }
            }
        }
    };

    /**
     * Must run before the mask is built, because each layout method adds superBannerView to the
     * mask right after this call.
     */
    private void initDialog() {
        superBannerView = new SuperBannerDialogView(mContext);
        // Scene value 3 in landscape and 1 in portrait.
        superBannerView.setScene(isLandscape ? 3 : 1);
        superBannerView.setId(dialogViewId);
        superBannerView.setDialogListener(dialogListener);
        superBannerView.setBtnClick(btnClickListener);
        superBannerView.setBgClick(bgClickListener);
    }

    public BannerAdPanel(Context context) {
        super(context);
    }

    @Override
    public void bindAd(
            AdModel ad,
            BackUrlInfo backUrlInfo,
            String currentPlayPosition,
            int isClick,
            int isShake,
            boolean isPaused) {
        super.bindAd(ad, backUrlInfo, currentPlayPosition, isClick, isShake, isPaused);
    }

    @Override
    public void updateCountdown(long millisUntilFinished) {
        super.updateCountdown(millisUntilFinished);
    }

    @Override
    public void initBackground() {
        super.initBackground();
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void resumeDialog() {
        // Shows the dialog tip only when state equals 1 and the dialog has been created.
        if (state == 1) {
            if (superBannerView != null) {
                superBannerView.showTip();
            }
        }
    }

    @Override
    public void hideViews() {
        super.hideViews();
        if (superBannerView != null) {
            superBannerView.setVisibility(View.GONE);
        }
        if (maskLayout != null) {
            maskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述:最大边占屏幕比例
     */
    private int getSuperBiggerBannerMaxProportion() {
        // The longer screen side times 0.7, truncated to int; on a 1080x2400 screen this gives
        // 1680 px.
        return (int) (Math.max(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext())) * 0.7f);
    }

    @Override
    public void showDialogAd() {
        // superBannerView is used without a null check, so a layout method must have run first.
        if (!isFinished) {
            superBannerView.showButtonHighlight(adData);
        }
    }

    @Override
    public void layoutSideBanner() {
        // In this side layout the value becomes the mask's width.
        int bignerBannerWidth = getSuperBiggerBannerMaxProportion();
        initDialog();
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(bignerBannerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        maskLayout = new FrameLayout(getContext());
        // A generated id is needed so that the LEFT_OF rule below can refer to the mask.
        maskLayout.setId(ViewIdUtils.generateId());
        maskLayout.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams maskParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskLayout.setLayoutParams(maskParams);
        maskLayout.addView(superBannerView);
        addView(maskLayout, dialogParams);

        // Binding happens after the dialog is attached through the mask.
        superBannerView.bindAd(adData, source);

        RelativeLayout.LayoutParams containerParams =
                (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        // Keeps the video content clear of the right-docked banner.
        containerParams.addRule(
                RelativeLayout.LEFT_OF,
                maskLayout.getId());
        contentContainer.setLayoutParams(containerParams);

        String decodedValue = decrypt_string.decrypt(new int[]{14147,96,118,122,115,115,115,115,115,115});
        // The same decoded value fills the first and third text slots.
        rewardContainer.updateTexts(decodedValue, decrypt_string.decrypt(new int[]{45656,123,107,107,104,104,104,104,104,104}), decodedValue);
        // The mute view offset here is a fixed 20 dp.
        rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 20));
        rewardContainer.bringToFront();
        rewardContainer.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void layoutBottomBanner() {
        // In this bottom layout the same value becomes the mask's height.
        int bignerBannerWidth = getSuperBiggerBannerMaxProportion();
        initDialog();
        RelativeLayout.LayoutParams dialogParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        bignerBannerWidth);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        maskLayout = new FrameLayout(getContext());
        maskLayout.setId(ViewIdUtils.generateId());
        maskLayout.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams maskParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskLayout.setLayoutParams(maskParams);
        maskLayout.addView(superBannerView);
        addView(maskLayout, dialogParams);

        superBannerView.bindAd(adData, source);

        RelativeLayout.LayoutParams containerParams =
                (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        // Stacks the content container above the bottom banner.
        containerParams.addRule(RelativeLayout.ABOVE, maskLayout.getId());
        contentContainer.setLayoutParams(containerParams);

        // The mute offset follows the banner height minus 6.67 dp, so on a 1680 px banner at
        // density 3 it is about 1660 px.
        rewardContainer.addMuteView(
                getContext(),
                bignerBannerWidth - DensityUtils.dp2px(getContext(),6.67f));
        rewardContainer.bringToFront();
        rewardContainer.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    /**
     * 功能描述:延迟添加actionView
     */
    private void addActionViewDelayed() {
        // Runs 100 ms later on the view's message queue, after the layout above has been applied.
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // The old action view is cleared before a new one is fetched, so only the latest
                // one is added.
                clearActionView();
                actionView = getActionView();
                if (actionView != null) {
                    actionView.setId(ViewIdUtils.generateId());
                    //底部
                    if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    // The action view goes into contentContainer, which is aligned to its parent's
                    // bottom when its params are RelativeLayout params.
                    contentContainer.addView(actionView);
                }
            }
        }, 100);
    }

}
