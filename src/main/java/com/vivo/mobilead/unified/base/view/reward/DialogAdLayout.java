/*
 * A reward-video view that places an ad dialog panel beside or beneath the video container. Each
 * of the three layout methods (side panel, bottom, compact bottom) builds the dialog through
 * initDialog and adds it at a fixed dp size, anchored right or bottom. It then picks a layout
 * variant, binds the ad, anchors the video container next to the dialog, sets up the mute control
 * and schedules the action view 100 ms later. Button and background clicks are forwarded to the
 * inherited callback, and the view relies on superclass state such as adModel, source, container
 * and rewardContainer.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class DialogAdLayout extends ZkRewardVideoView {

   /**
    * 弹窗
    */
   private AdDialogView adDialogView;

   /**
    * 弹窗内按钮点击
    */
   public final DownloadListener2 btnClickListener = new DownloadListener2() {
      @Override
      public void onAdClick(View view, AdConvertInfo adConvertInfo) {
         // Forwards only when callback, adModel and the click info are all present. The click type
         // is 3 in landscape and 0 otherwise, and the info goes through its a(0).c(0) chain before
         // being passed on.
         if (callback != null && adModel != null && adConvertInfo != null) {
            int landscapeClickType = landscape ? 3 : 0;
            adConvertInfo.a(0).c(0);
            callback.b(adConvertInfo, landscapeClickType);
         }

      }
   };
   /**
    * 全屏背景点击
    */
   public final DownloadListener2 bgClickListener = new DownloadListener2() {
      @Override
      public void onAdClick(View view, AdConvertInfo adConvertInfo) {
         // Unlike the button listener, background clicks also need adClickable to be true, and
         // they always pass type 4 whatever the orientation.
         if (callback != null && adClickable && adModel != null && adConvertInfo != null) {
            callback.a(adConvertInfo, 4);
         }
      }
   };

   public DialogAdLayout(Context context) {
      super(context);
   }

   private void initDialog() {
      // A new dialog view is created on every call. Scene 3 is used when secondScene is set,
      // otherwise 1, and the shared dialogViewId is what the container's LEFT_OF and ABOVE rules
      // refer to.
      adDialogView = new AdDialogView(context);
      adDialogView.setScene(secondScene ? 3 : 1);
      adDialogView.setId(dialogViewId);
      adDialogView.setDialogListener(dialogListener);
      adDialogView.setBtnClick(btnClickListener);
      adDialogView.setBgClick(bgClickListener);
   }

   @Override
   public void pauseDialog() {
      // Releases dialog info only in scene type 1; other scene types leave the dialog untouched on
      // pause.
      if (sceneType == 1 && adDialogView != null) {
         adDialogView.releaseInfo();
      }
   }

   /**
    * 隐藏弹窗
    */
   @Override
   public void hideDialog() {
      super.hideDialog();
      // Assumes one of the layout methods has already created adDialogView.
      adDialogView.setVisibility(View.GONE);
   }

   /**
    * 非横屏时刷新弹窗数值
    */
   @Override
   public void refreshDialog() {
      // In landscape the text style is never reapplied, so the dialog keeps its bound state.
      if (!landscape) {
         adDialogView.applyTextStyle(adModel);
      }
   }

   @Override
   public void layoutSidePanel() {
      initDialog();
      // The side panel is a fixed 334 dp wide and full height, pinned to the right edge.
      RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 334),
              ViewGroup.LayoutParams.MATCH_PARENT);
      dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      addView(adDialogView, dialogLayoutParams);

      // The setup methods are called before bindAd in each layout, so the variant is
      // set before data is bound.
      adDialogView.setupCloseLayout();
      // Binding happens after setupCloseLayout so the chosen variant is in place when data is
      // applied.
      adDialogView.bindAd(adModel, source);
      RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
      // Puts the video container to the left of the dialog, so it takes the remaining width.
      containerLayoutParams.addRule(RelativeLayout.LEFT_OF, adDialogView.getId());
      container.setLayoutParams(containerLayoutParams);
      rewardContainer.setCloseTextColor(decrypt_string.decrypt(new int[]{11227,248, 235, 235, 235, 235, 235, 235}));
      rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 20));
      rewardContainer.setMuteUi(muteEnabled);
      // Brought to front after the dialog was added, so the reward controls draw above it.
      rewardContainer.bringToFront();
      rewardContainer.setRewardCloseBg(null);

      // Runs last so the action view is added after the container's new rules are set.
      addActionViewDelayed();
   }

   @Override
   public void layoutBottomDialog() {
      initDialog();

      // The bottom dialog spans the full width and is 334 dp tall.
      RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              DensityUtils.dip2px(context, 334f));
      dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      addView(adDialogView, dialogLayoutParams);

      adDialogView.setupEndCardLayout();
      adDialogView.bindAd(adModel, source);
      RelativeLayout.LayoutParams containerRelativeLayout = (RelativeLayout.LayoutParams) container.getLayoutParams();
      containerRelativeLayout.addRule(RelativeLayout.ABOVE, adDialogView.getId());
      container.setLayoutParams(containerRelativeLayout);

      // Mute view offset is 252 + 98.3 = 350.3 dp.
      rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 252 + 98.3f));
      rewardContainer.setMuteUi(muteEnabled);
      rewardContainer.bringToFront();

      addActionViewDelayed();
   }

   @Override
   public void layoutCompactBottomDialog() {
      initDialog();

      // The compact variant is 288 dp tall, 46 dp shorter than the bottom layout.
      RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 288));
      dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      addView(adDialogView, dialogLayoutParams);

      adDialogView.setupBottomLayout();
      adDialogView.bindAd(adModel, source);
      RelativeLayout.LayoutParams containerRelativeLayout = (RelativeLayout.LayoutParams) container.getLayoutParams();
      containerRelativeLayout.addRule(RelativeLayout.ABOVE, adDialogView.getId());
      container.setLayoutParams(containerRelativeLayout);

      // Mute view offset is 207 + 242.3 = 449.3 dp.
      rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 207 + 242.3f));
      rewardContainer.setMuteUi(muteEnabled);
      rewardContainer.bringToFront();

      addActionViewDelayed();
   }

   private void addActionViewDelayed() {
      // Deferred by 100 ms on the view's handler. If getActionView returns null nothing is added;
      // otherwise the view gets a fresh id and, when it has RelativeLayout params, is pinned to
      // the container's bottom.
      postDelayed(new SafeRunnable() {
         @Override public void safelyRun() {
            prepareActionView();
            actionView = getActionView();
            if (actionView != null) {
               actionView.setId(ViewIdUtils.a());
               if (actionView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                  ((RelativeLayout.LayoutParams) actionView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               }
               container.addView(actionView);
            }
         }
      }, 100);
   }

   @Override
   public void bindAdData(AdModel adModel, BackUrlInfo backUrlInfo, String playUrl, int sceneType, int yuan, boolean autoPlay) {
      super.bindAdData(adModel, backUrlInfo, playUrl, sceneType, yuan, autoPlay);
   }

   @Override public void addContainer() {
      super.addContainer();
      // An opaque black background shows around the video and dialog.
      setBackgroundColor(0xff000000);
   }

   @Override
   public void onTimeUpdate(long currentPosition) {
      super.onTimeUpdate(currentPosition);
   }
}
