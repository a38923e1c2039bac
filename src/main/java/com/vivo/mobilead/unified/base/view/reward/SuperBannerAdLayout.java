/*
 * A reward-video view that pairs the video container with a super-banner dialog, placed either on
 * the right or along the bottom. Both layout methods size the dialog to 70% of the screen's longer
 * side, create it through initDialog and store it in the inherited dialogView field. They then
 * bind the ad, anchor the container beside or above it, adjust the reward container and schedule
 * the action view 100 ms later. Pause, hide and refresh act on that stored dialogView, casting it
 * back to SuperBannerDialogView.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.Color;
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

public class SuperBannerAdLayout extends ZkRewardVideoView {

   public SuperBannerAdLayout(Context context) {
      super(context);
   }

   /**
    * 弹窗内按钮点击
    */
   public final DownloadListener2 btnClickListener = new DownloadListener2() {
      @Override
      public void onAdClick(View view, AdConvertInfo adConvertInfo) {
         // Fires only with callback, adModel and click info all present. The type is 3 in
         // landscape, else 0, and the info passes through its a(0).c(0) chain first.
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
         // Background clicks also need adClickable, and they always report type 4.
         if (callback != null && adClickable && adModel != null && adConvertInfo != null) {
            callback.a(adConvertInfo, 4);
         }
      }
   };

   private void initDialog() {
      SuperBannerDialogView bannerDialog = new SuperBannerDialogView(context);
      // Kept in the inherited dialogView so pause, hide and refresh can reach it later.
      dialogView = bannerDialog;
      bannerDialog.setScene(secondScene ? 3 : 1);
      bannerDialog.setId(dialogViewId);
      bannerDialog.setDialogListener(dialogListener);
      
      bannerDialog.setBtnClick(btnClickListener);
      bannerDialog.setBgClick(bgClickListener);
   }

   @Override
   public void pauseDialog() {
      // In scene type 1 a pause shows the dialog's tip instead of releasing anything.
      if (sceneType == 1 && dialogView != null) {
         ((SuperBannerDialogView) dialogView).showTip();
      }
   }

   /**
    * 隐藏弹窗
    */
   @Override
   public void hideDialog() {
      super.hideDialog();
      // Null-checked, so hiding before any layout has run only does the superclass work.
      if (dialogView != null) {
         dialogView.setVisibility(View.GONE);
      }
   }

   /**
    * 非横屏时刷新弹窗数值
    */
   @Override
   public void refreshDialog() {
      // The cast assumes dialogView was set by initDialog in this class.
      if (!landscape) {
         ((SuperBannerDialogView) dialogView).showButtonHighlight(adModel);
      }
   }

   @Override
   public void layoutSuperBanner() {
      // The size is computed before the dialog exists. For example, on a 1080×2400 screen the
      // dialog is 1680 px wide.
      int proportion = getSuperBiggerBannerMaxProportion();
      initDialog();

      RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(proportion, ViewGroup.LayoutParams.MATCH_PARENT);
      dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      // Unlike DialogAdLayout, no setup-variant call precedes bindAd here.
      addView(dialogView, dialogLayoutParams);

      ((SuperBannerDialogView) dialogView).bindAd(adModel, source);
      RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
      // The container sits left of the dialog and takes whatever width remains after the 70%
      // panel.
      containerLayoutParams.addRule(RelativeLayout.LEFT_OF, dialogView.getId());
      container.setLayoutParams(containerLayoutParams);
      // Three decoded strings are passed to updateTexts, and the first and third come from the
      // same int array.
      rewardContainer.updateTexts(decrypt_string.decrypt(new int[]{32426, 137, 159, 147, 154, 154, 154, 154, 154, 154}),
              decrypt_string.decrypt(new int[]{27409, 50, 34, 34, 33, 33, 33, 33, 33, 33}),
          decrypt_string.decrypt(new int[]{32426, 137, 159, 147, 154, 154, 154, 154, 154, 154}) );
      rewardContainer.addMuteView(getContext(), DensityUtils.dp2px(getContext(), 20));
      rewardContainer.bringToFront();
      rewardContainer.setRewardCloseBg(null);

      addActionViewDelayed();
   }

   @Override
   public void layoutSuperBannerBottom() {
      int proportion = getSuperBiggerBannerMaxProportion();
      initDialog();

      // The same 70% value becomes the height here, pinned to the bottom edge.
      RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, proportion);
      dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      addView(dialogView, dialogLayoutParams);

      ((SuperBannerDialogView) dialogView).bindAd(adModel, source);
      RelativeLayout.LayoutParams containerRelativeLayout = (RelativeLayout.LayoutParams) container.getLayoutParams();
      containerRelativeLayout.addRule(RelativeLayout.ABOVE, dialogView.getId());
      container.setLayoutParams(containerRelativeLayout);

      // The mute offset follows the dialog height minus 6.67 dp. At density 3 that is about 1680 −
      // 20 = 1660 px for a 2400 px long side.
      rewardContainer.addMuteView(getContext(), proportion - DensityUtils.dp2px(getContext(), 6.67f));
      rewardContainer.bringToFront();
      rewardContainer.setRewardCloseBg(null);

      addActionViewDelayed();
   }

   private void addActionViewDelayed() {
      // After 100 ms the action view is fetched; if present it gets a new id and bottom alignment
      // and is added to the container.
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

   /**
    * 屏幕长边的 70%
    */
   private int getSuperBiggerBannerMaxProportion(){
      // Takes the larger of width and height, so the value is the same in portrait and landscape,
      // then truncates 70% of it to int.
      return (int) (Math.max(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext())) * 0.7f);
   }

   @Override public void addContainer() {
      super.addContainer();
      // A white background fills behind the container and banner.
      setBackgroundColor(Color.WHITE);
   }
}
