/*
 * Lays out a reward-video end card by placing an AdDialogView beside or below the video container
 * in one of three arrangements. Each layout method creates the panel with its scene and click
 * listeners, adds it, runs the matching panel setup, binds the ad, anchors videoContainer to the
 * panel's id and adjusts the container view, then schedules the action view 100ms later. Body
 * clicks and button clicks go through separate listeners that forward to callback with different
 * event codes.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class AdEndCardView extends AdBaseView {

    private AdDialogView dialogView;

    public AdEndCardView(Context context) {
        super(context);
    }

    /**
     * Only styleMode 1 releases the card info; other modes leave it as is.
     */
    @Override
    public void releaseDialog() {

        if (styleMode == 1) {
            if (dialogView != null) {
                dialogView.releaseInfo();
            }
        }
    }

    /**
     * Requires a layout method to have created dialogView first.
     */
    @Override
    public void hideDialog() {
        super.hideDialog();
        dialogView.setVisibility(View.GONE);
    }

    /**
     * Applies the settings-based message only when isDialogMode is false.
     */
    @Override
    public void refreshTextStyle() {
        if (!isDialogMode) {
            dialogView.applyTextStyle(adModel);
        }
    }

    /**
     * Right-side arrangement: a 334dp-wide full-height panel aligned right, with the video kept
     * left of it through LEFT_OF on the panel id. setupCloseLayout runs before bindAd so the close
     * bar exists when it is bound. The container's close text color changes, its close background
     * is cleared and a mute view is added with 20dp.
     */
    @Override
    public void layoutRightSide() {
        createDialogView();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 334), LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(dialogView, layoutParams);

        dialogView.setupCloseLayout();
        dialogView.bindAd(adModel, source);

        LayoutParams videoParams = (LayoutParams) videoContainer.getLayoutParams();
        videoParams.addRule(LEFT_OF, dialogView.getId());
        videoContainer.setLayoutParams(videoParams);


        containerView.setCloseTextColor(decrypt_string.decrypt(new int[]{10386, 177, 162, 162, 162, 162, 162, 162}));
        containerView.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 20f));
        // Later children draw on top in a RelativeLayout, so this keeps the container above the
        // panel just added.
        containerView.bringToFront();
        containerView.setRewardCloseBg(null);

        postActionView();
    }

    /**
     * Bottom arrangement with a 334dp-tall end-card panel; the video sits above it through ABOVE,
     * and the mute view gets 331.3dp, near the panel height.
     */
    @Override
    public void layoutBottomLarge() {
        createDialogView();

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 334));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);

        addView(dialogView, layoutParams);
        dialogView.setupEndCardLayout();
        dialogView.bindAd(adModel, source);

        LayoutParams videoParams = (LayoutParams) videoContainer.getLayoutParams();
        videoParams.addRule(ABOVE, dialogView.getId());
        videoContainer.setLayoutParams(videoParams);

        containerView.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 331.3f));
        containerView.bringToFront();

        postActionView();
    }

    /**
     * Same as the large bottom layout, with a 288dp panel, the small bottom setup and 285dp for
     * the mute view.
     */
    @Override
    public void layoutBottomSmall() {
        createDialogView();

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 288));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);

        addView(dialogView, layoutParams);
        dialogView.setupBottomLayout();
        dialogView.bindAd(adModel, source);

        LayoutParams videoParams = (LayoutParams) videoContainer.getLayoutParams();
        videoParams.addRule(ABOVE, dialogView.getId());
        videoContainer.setLayoutParams(videoParams);

        containerView.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 285f));
        containerView.bringToFront();

        postActionView();
    }


    /**
     * Each call makes a new panel with the fixed DIALOG_VIEW_ID that the LEFT_OF and ABOVE rules
     * use; listeners are set here, before bindAd, so the icon click also gets bgClickListener.
     */
    private void createDialogView() {
        dialogView = new AdDialogView(context);
        dialogView.setScene(isFullSize ? 3 : 1);
        dialogView.setId(DIALOG_VIEW_ID);
        dialogView.setDialogListener(dialogStateListener);
        dialogView.setBtnClick(btnClickListener);//dialog 中下载按钮
        dialogView.setBgClick(bgClickListener);//dialog 中其他部分
    }

    /**
     * Forwards body clicks as event 4 only when callback is set, canReport is true, adModel is
     * bound and the info is non-null; otherwise the click is dropped.
     */
    public final DownloadListener2 bgClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View view, AdConvertInfo adConvertInfo) {
            if (callback != null && canReport && adModel != null) {
                if (adConvertInfo != null) {
                    callback.handleEvent(adConvertInfo, 4);
                }
            }
        }
    };

    /**
     * Forwards button clicks to handleClick with type 3 in dialog mode and 0 otherwise, after
     * zeroing the offsets; unlike body clicks it does not check canReport.
     */
    public final DownloadListener2 btnClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View view, AdConvertInfo adConvertInfo) {
            if (callback != null && adModel != null) {
                if (adConvertInfo != null) {
                    int type = 0;
                    if (isDialogMode) {
                        type = 3;
                    }
                    adConvertInfo.setOffsetX(0).setOffsetY(0);
                    callback.handleClick(adConvertInfo, type);
                }
            }
        }
    };

    /**
     * Runs 100ms after the layout method: removes any earlier action view, then gives the new one
     * a fresh id, bottom-aligns it when its params are RelativeLayout params, and adds it to
     * videoContainer; a null result leaves the container without one.
     */
    private void postActionView() {
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                removeOldActionView();

                actionView = getActionView();
                if (actionView != null) {
                    actionView.setId(ViewIdUtils.generateId());
                    if (actionView.getLayoutParams() instanceof LayoutParams) {
                        ((LayoutParams) actionView.getLayoutParams()).addRule(ALIGN_PARENT_BOTTOM);
                    }
                    videoContainer.addView(actionView);
                }

            }
        }, 100);
    }


    /**
     * Paints the whole view black behind the video and panel once the base has added its
     * container.
     */
    @Override
    public void addContainer() {
        super.addContainer();
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onTimeUpdate(long timeLeft) {
        super.onTimeUpdate(timeLeft);
    }


    @Override
    public void bindAdData(AdModel adModel, BackUrlInfo backUrlInfo, String source, int playTime, int totalTime, boolean isDialogMode) {
        super.bindAdData(adModel, backUrlInfo, source, playTime, totalTime, isDialogMode);

    }


}
