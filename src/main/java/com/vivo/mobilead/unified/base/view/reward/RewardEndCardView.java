/*
 * Builds the end card shown over a reward ad: a white view that places a SuperBannerDialogView on
 * 70% of the screen and gives the rest to the app area. Landscape puts the dialog on the right at
 * full height, with the app area to its left. Portrait puts it at the bottom at full width, with
 * the app area above it. Both layouts then restyle the top bar and add the action view 100 ms
 * later. Button clicks and background clicks reach adCallback through two separate listeners.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class RewardEndCardView extends AdBaseView {

    /**
     * Created by initAdView when either layout method runs, and null before that; updateTip and
     * hideContent check for null.
     */
    private SuperBannerDialogView dialogView;

    public RewardEndCardView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void layoutLandscape() {
        // The dialog width is 70% of the screen width, truncated to int. For example, a 2400 px
        // wide screen gives 1680 px.
        int size = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7f);
        initAdView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(dialogView, params);
        dialogView.bindAd(adModel, posId);

        // Keeps the app container's existing params and adds one rule, so it fills the space left
        // of the dialog. The cast assumes RelativeLayout params.
        RelativeLayout.LayoutParams appParams = (RelativeLayout.LayoutParams) appContainer.getLayoutParams();
        appParams.addRule(RelativeLayout.LEFT_OF, dialogView.getId());
        appContainer.setLayoutParams(appParams);

        // The same colour string is passed as the first and third arguments to updateTexts.
        String outerColor = decrypt_string.decrypt(new int[]{43919, 172, 186, 182, 191, 191, 191, 191, 191, 191});
        topView.updateTexts(outerColor,
                decrypt_string.decrypt(new int[]{20421, 230, 246, 246, 245, 245, 245, 245, 245, 245}),
                outerColor);
        topView.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 20));
        // The dialog was added after topView and would draw over it, so topView is raised again.
        topView.bringToFront();
        topView.setRewardCloseBg(null);

        scheduleActionViewAttach();
    }

    @Override
    public void layoutPortrait() {
        // In portrait the dialog height is 70% of the screen height. For example, a 2000 px tall
        // screen gives 1400 px.
        int size = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7f);
        initAdView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(dialogView, params);
        dialogView.bindAd(adModel, posId);

        RelativeLayout.LayoutParams appParams = (RelativeLayout.LayoutParams) appContainer.getLayoutParams();
        appParams.addRule(RelativeLayout.ABOVE, dialogView.getId());
        appContainer.setLayoutParams(appParams);

        // The offset follows the dialog height. With a 1400 px dialog at density 3 it is about
        // 1400 − 20 = 1380 px.
        topView.addMuteView(getContext(), size - DensityUtils.dp2px(getContext(), 6.67f));
        topView.bringToFront();
        topView.setRewardCloseBg(null);

        scheduleActionViewAttach();
    }

    /**
     * Must run before bindAd, because the scene set here is read by ViewUtils.applyButtonStyle
     * inside bindAd. The fixed DIALOG_ID is what the LEFT_OF and ABOVE rules refer to.
     */
    private void initAdView() {
        dialogView = new SuperBannerDialogView(context);
        // Scene 3 when useAltScene is set, otherwise 1.
        dialogView.setScene(useAltScene ? 3 : 1);
        dialogView.setId(AdBaseView.DIALOG_ID);
        dialogView.setDialogListener(dialogListener);
        dialogView.setBtnClick(innerClickListener);
        dialogView.setBgClick(outerClickListener);
    }

    /**
     * Handles the dialog's action button. It reports only when callback, model and convert info
     * are all present, passes 3 once the reward is completed and 0 before, and zeroes both offsets
     * before reporting.
     */
    public final DownloadListener2 innerClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View v, AdConvertInfo adConvertInfo) {
            if (adCallback != null && adModel != null && adConvertInfo != null) {
                int useEventTrack = isCompleted ? 3 : 0;
                adConvertInfo.setOffsetY(0.0d).setOffsetX(0.0d);
                adCallback.onButtonClick(adConvertInfo, useEventTrack);
            }
        }
    };

    /**
     * Handles the dialog background and icon. It also requires bgClickable and always reports with
     * the value 4.
     */
    public final DownloadListener2 outerClickListener = new DownloadListener2() {
        @Override
        public void onAdClick(View v, AdConvertInfo adConvertInfo) {
            if (adCallback != null && bgClickable && adModel != null && adConvertInfo != null)
                adCallback.onContentClick(adConvertInfo, 4);
        }
    };

    @Override
    public void updateTip() {
        // The tip is shown only for style type 1, and only once the dialog exists.
        if (styleType == 1) {
            if (dialogView != null)
                dialogView.showTip();
        }
    }

    @Override
    public void hideContent() {
        super.hideContent();
        if (dialogView != null)
            dialogView.setVisibility(GONE);
    }

    @Override
    public void updateButtonTip() {
        // Highlights the button text only while the reward is not yet completed.
        if (!isCompleted) dialogView.showButtonHighlight(adModel);
    }

    /**
     * 延迟挂载action
     */
    private void scheduleActionViewAttach() {
        // Posts to this view's queue with a 100 ms delay. When it runs, the action view gets a
        // fresh id and, if it has RelativeLayout params, is pinned to the bottom before joining
        // appContainer. A null action view adds nothing.
        postDelayed(new SafeRunnable() {
            @Override
            public void safelyRun() {
                prepareActionView();

                actionView = getActionView();
                if (actionView != null) {
                    actionView.setId(ViewIdUtils.generateId());
                    if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    appContainer.addView(actionView);
                }
            }
        }, 100);
    }

}
