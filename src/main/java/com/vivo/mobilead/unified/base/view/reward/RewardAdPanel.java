/*
 * Builds a black-backed reward panel that shows an AdDialogView in one of three placements: a 334
 * dp strip on the right, a 334 dp end-card area at the bottom, or a 288 dp bottom area. Each
 * layout method first calls initDialog, picks a dialog style with setup*Layout, binds the ad, and
 * anchors the inherited content container beside or above the dialog by view id. The reward
 * container gets a mute view at a layout-specific offset, mirrors the muted flag and is raised to
 * the front. The action view is attached 100 ms later. The click listeners forward dialog taps to
 * the panel callback.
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

public class RewardAdPanel extends AdPanelBase {

    /**
     * Created only by initDialog inside a layout method; hideViews and resumeDialog null-check it.
     */
    private AdDialogView dialogView;
    /**
     * Only the two bottom layouts set this field; the side layout adds the dialog directly.
     */
    private FrameLayout maskLayout;
    public final DownloadListener2 btnClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View v, AdConvertInfo info) {
            // 按钮点击回调
            PanelCallback panelCallback = RewardAdPanel.this.panelCallback;
            // The button tap reports 3 after isFinished and 0 before, and only with a callback, a
            // bound ad and non-null info.
            if (panelCallback != null && RewardAdPanel.this.adData != null) {
                if (info != null) {
                    panelCallback.onButtonClick(info, isFinished ? 3 : 0);
                }
            }
        }
    };
    /**
     * The background tap is sent with code 4 and is ignored while isClickable is false.
     */
    public final DownloadListener2 bgClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View v, AdConvertInfo info) {
            // 背景点击回调
            PanelCallback panelCallback = RewardAdPanel.this.panelCallback;
            if (panelCallback != null) {
                if (RewardAdPanel.this.isClickable && RewardAdPanel.this.adData != null) {
                    if (info != null) {
                        panelCallback.onBgClick(info, 4);
                    }
                }
            }
        }
    };

    /**
     * Builds a fresh dialog on each call and wires it to the shared dialogListener and this
     * panel's two click listeners.
     */
    private void initDialog() {
        dialogView = new AdDialogView(mContext);
        dialogView.setScene(isLandscape ? 3 : 1);
        dialogView.setId(dialogViewId);
        dialogView.setDialogListener(dialogListener);
        dialogView.setBtnClick(btnClickListener);
        dialogView.setBgClick(bgClickListener);
    }

    public RewardAdPanel(Context context) {
        super(context);
    }

    @Override
    public void bindAd(AdModel ad, BackUrlInfo backUrlInfo, String currentPlayPosition, int isClick, int isShake, boolean isPaused) {
        super.bindAd(ad, backUrlInfo, currentPlayPosition, isClick, isShake, isPaused);
    }

    @Override
    public void updateCountdown(long millisUntilFinished) {
        super.updateCountdown(millisUntilFinished);
    }

    @Override
    public void initBackground() {
        super.initBackground();
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void resumeDialog() {
        // Calls releaseInfo only when state equals 1 and the dialog exists.
        if (state == 1) {
            if (dialogView != null) {
                dialogView.releaseInfo();
            }
        }
    }

    @Override
    public void hideViews() {
        super.hideViews();
        if (dialogView != null) {
            dialogView.setVisibility(View.GONE);
        }
        if (maskLayout != null) {
            maskLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialogAd() {
        // dialogView is dereferenced without a check, so a layout method must have created it
        // first.
        if (!isFinished) {
            dialogView.applyTextStyle(adData);
        }
    }

    @Override
    public void layoutSideDialog() {
        initDialog();
        // A fixed 334 dp wide strip, for example about 1002 px at density 3, spanning full height
        // on the right.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(mContext, 334.0F),
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(dialogView, dialogParams);

        //左右样式
        dialogView.setupCloseLayout();
        // The close-layout style is set before binding, so bindAd fills that style.
        dialogView.bindAd(adData, source);

        //左右：内容容器靠左
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        // Uses the dialog's own id because in this layout the dialog has no mask wrapper.
        containerParams.addRule(RelativeLayout.LEFT_OF, dialogView.getId());
        contentContainer.setLayoutParams(containerParams);
        // Only the side layout sets the close text color, using a decoded value.
        rewardContainer.setCloseTextColor(decrypt_string.decrypt(new int[]{16502,85,70,70,70,70,70,70}));
        //静音按钮
        rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 20));
        // Syncs the new mute view with the panel's current muted flag.
        rewardContainer.setMuteUi(muted);
        rewardContainer.bringToFront();
        //左右激励广告没底
        rewardContainer.setRewardCloseBg(null);
        addActionViewDelayed();
    }

    @Override
    public void layoutBottomLarge() {
        initDialog();
        RelativeLayout.LayoutParams dialogParams = null;
        // The end-card area is 334 dp high across the full width at the bottom.
        dialogParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext,
                334.0F));
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The black mask sits behind the dialog and gives the ABOVE rule an id to refer to.
        maskLayout = new FrameLayout(getContext());
        maskLayout.setBackgroundColor(Color.BLACK);
        maskLayout.setId(ViewIdUtils.generateId());
        ViewGroup.LayoutParams maskParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskLayout.setLayoutParams(maskParams);
        maskLayout.addView(dialogView);
        addView(maskLayout, dialogParams);

        //大图
        dialogView.setupEndCardLayout();
        // The end-card style is applied just before binding.
        dialogView.bindAd(adData, source);

        //内容容器
        RelativeLayout.LayoutParams containerParams =
                (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        // Places the content container above the end-card area.
        containerParams.addRule(RelativeLayout.ABOVE, maskLayout.getId());
        contentContainer.setLayoutParams(containerParams);

        //静音
        rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 350.3F));
        // The mute view sits 350.3 dp down, and unlike the side layout the close background is not
        // cleared.
        rewardContainer.setMuteUi(muted);
        rewardContainer.bringToFront();
        addActionViewDelayed();
    }

    @Override
    public void layoutBottomSmall() {
        initDialog();
        RelativeLayout.LayoutParams dialogParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext,
                        288.0F));
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Here the style is set and the ad bound before the dialog is put into the mask.
        dialogView.setupBottomLayout();
        dialogView.bindAd(adData, source);

        // The mask is the view that is actually added to the panel at 288 dp height, and it
        // carries the id used for the ABOVE rule.
        maskLayout = new FrameLayout(getContext());
        maskLayout.setId(ViewIdUtils.generateId());
        maskLayout.setBackgroundColor(Color.BLACK);
        ViewGroup.LayoutParams maskParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskLayout.setLayoutParams(maskParams);
        maskLayout.addView(dialogView);
        addView(maskLayout, dialogParams);

        //内容容器
        RelativeLayout.LayoutParams containerParams =
                (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        containerParams.addRule(RelativeLayout.ABOVE, maskLayout.getId());
        contentContainer.setLayoutParams(containerParams);

        //静音
        rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 449.3F));
        // The mute view offset for this layout is 449.3 dp.
        rewardContainer.setMuteUi(muted);
        rewardContainer.bringToFront();
        addActionViewDelayed();
    }

    /**
     * The same delayed attach is used by all three layout methods.
     */
    private void addActionViewDelayed() {
        // 延迟添加actionView
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // The previous action view is cleared first, so repeated layouts keep just one
                // attached.
                clearActionView();
                actionView = getActionView();
                if (actionView != null) {
                    actionView.setId(ViewIdUtils.generateId());
                    //底部
                    if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    // The action view is added to the content container, which sits left of or
                    // above the dialog.
                    contentContainer.addView(actionView);
                }
            }
        }, 100);
    }

}
