/*
 * Drives the top bar of a reward video screen, plus a timed hint text and a banner view. init
 * stores the ad model and slot info, then bindViews swaps a TopProxyLayout placeholder for a
 * concrete top layout chosen from the ad settings. After that, four listener objects are built and
 * the default one is attached. Nearly every public method forwards to topLayout and does nothing
 * while it is null, which holds before init or when the placeholder was not found. switchTopLayout
 * later changes which listener the bar reports to.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.BrowserTopListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.CardTopListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.DefaultTopListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.PlayAgainTopListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopListener;
import com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;
import com.common.decrypt_string;

/**
 * One instance serves one activity. The activity is fixed at construction, while the ad model,
 * slot info and views are filled in by init.
 */
public class BottomBarController {
   private AdInfo2 adModel;
   private final TTBaseVideoActivity activity;
   private AdSlotInfo adSlotInfo;
   /**
    * Null until replaceTopLayout runs. getBarView returns it even while null; the other accessors
    * check it first.
    */
   private TopLayout topLayout;
   /**
    * The four listeners are created on each init call and share the same activity, ad model, end
    * card controller, flag and this controller.
    */
   private DefaultTopListener defaultTopLayout;
   private CardTopListener cardTopLayout;
   private PlayAgainTopListener playAgainTopLayout;
   private BrowserTopListener browserTopLayout;
   private UgenBanner ugenBanner;
   private TextView hintView;

   public BottomBarController(TTBaseVideoActivity activity) {
      this.activity = activity;
   }

   private void bindViews() {
      // When the placeholder is absent, replaceTopLayout is skipped and topLayout stays as it was.
      TopProxyLayout proxyLayout = (TopProxyLayout)this.activity.findViewById(2114387724);
      if(proxyLayout != null) {
         this.replaceTopLayout(proxyLayout);
      }

      // Either lookup may return null; showHint, showBanner and hideBanner check for that.
      this.hintView = (TextView)this.activity.findViewById(2114387806);
      this.ugenBanner = (UgenBanner)this.activity.findViewById(2114387906);
   }

   public void setShowSound(boolean show) {
      if(this.topLayout != null) {
         this.topLayout.setShowSound(show);
      }

   }

   public void setShowDislike(boolean show) {
      if(this.topLayout != null) {
         this.topLayout.setShowDislike(show);
      }

   }

   public void setSoundMute(boolean mute) {
      if(this.topLayout != null) {
         this.topLayout.setSoundMute(mute);
      }

   }

   public void setShowBack(boolean show) {
      if(this.topLayout != null) {
         this.topLayout.setShowBack(show);
      }

   }

   public void setShowAgain(boolean show) {
      if(this.topLayout != null) {
         this.topLayout.setShowAgain(show);
      }

   }

   public void setDislikeLeft(boolean left) {
      if(this.topLayout != null) {
         this.topLayout.setDislikeLeft(left);
      }

   }

   /**
    * The ad model must be stored before bindViews, because replaceTopLayout reads it both to pick
    * the layout class and to initialise the new layout. The listeners are built afterwards, and
    * the flag is passed to all four unchanged.
    */
   public void init(AdInfo2 adModel, RewardEndCardController endCardController, boolean flag, AdSlotInfo adSlotInfo) {
      this.adModel = adModel;
      this.adSlotInfo = adSlotInfo;
      this.bindViews();
      this.defaultTopLayout = new DefaultTopListener(this.activity, this.adModel, endCardController, this, flag);
      this.cardTopLayout = new CardTopListener(this.activity, this.adModel, endCardController, this, flag);
      this.playAgainTopLayout = new PlayAgainTopListener(this.activity, this.adModel, endCardController, this, flag);
      this.browserTopLayout = new BrowserTopListener(this.activity, this.adModel, endCardController, this, flag);
      this.switchTopLayout(1);
   }

   public boolean isSkipOrCloseVisible() {
      return this.topLayout != null?this.topLayout.getSkipOrCloseVisible():false;
   }

   public void release() {
      if(this.topLayout != null) {
         this.topLayout.release();
      }

   }

   public void setVisible(boolean visible) {
      if(this.topLayout != null) {
         this.topLayout.setVisible(visible);
      }

   }

   /**
    * Each call posts its own hide task. Calls at 0 ms and 2000 ms therefore hide the hint at 3000
    * ms, one second after the second text appeared, and hide it again at 5000 ms.
    */
   public void showHint(String text) {
      if(this.hintView != null) {
         this.hintView.setText(text);
         // The posted hide sets GONE after 3000 ms.
         this.hintView.setVisibility(View.VISIBLE);
         this.hintView.postDelayed(new Runnable() {
            @Override
            public void run() {
               BottomBarController.this.hintView.setVisibility(View.GONE);
            }
         }, 3000L);
      }

   }

   public void showBanner() {
      if(this.ugenBanner != null) {
         this.ugenBanner.show(this.adModel, this.adSlotInfo);
      }

   }

   /**
    * All five values go to the top layout unchanged and in the same order.
    */
   public void setEndCardInfo(boolean flag, String first, String second, boolean flag2, boolean flag3) {
      if(this.topLayout != null) {
         this.topLayout.setEndCardInfo(flag, first, second, flag2, flag3);
      }

   }

   public void setCloseEnabled(boolean enabled) {
      if(this.topLayout != null) {
         this.topLayout.setCloseEnabled(enabled);
      }

   }

   public void setCountdownVisible(boolean visible) {
      if(this.topLayout != null) {
         this.topLayout.setCountdownVisible(visible);
      }

   }

   public void setProgressVisible(boolean visible) {
      if(this.topLayout != null) {
         this.topLayout.setProgressVisible(visible);
      }

   }

   public void setSkipVisible(boolean visible) {
      if(this.topLayout != null) {
         this.topLayout.setSkipVisible(visible);
      }

   }

   public void setFeedbackVisible(boolean visible) {
      if(this.topLayout != null) {
         this.topLayout.setFeedbackVisible(visible);
      }

   }

   // The end card takes the top bar as its bar view.
   public View getBarView() {
      return this.topLayout;
   }

   // Closing the end card leaves the top bar with its close button enabled.
   public void onCloseEndCard() {
      this.setCloseEnabled(true);
   }

   public View getCloseView() {
      return this.topLayout != null?this.topLayout.getCloseButton():null;
   }

   public void onResume() {
      if(this.topLayout != null) {
         this.topLayout.onResume();
      }

   }

   public void setListener(TopListener listener) {
      if(this.topLayout != null) {
         this.topLayout.setListener(listener);
      }

   }

   public void hideBanner() {
      if(this.ugenBanner != null) {
         this.ugenBanner.hide();
      }

   }

   public void onPause() {
      if(this.topLayout != null) {
         this.topLayout.onPause();
      }

   }

   public void setPlayAgainText(String text) {
      if(this.topLayout != null) {
         this.topLayout.setPlayAgainEntranceText(text);
      }

   }

   /**
    * When AdSettings3.isModeTwoReady holds for the ad model, a RewardBrowserMixTopLayoutImpl is
    * built; otherwise a TopLayoutImpl is built. Each is both the FrameLayout placed in the view
    * tree and the TopLayout stored for forwarding, so one object fills both variables. It is
    * created from the placeholder's context.
    */
   public void replaceTopLayout(TopProxyLayout proxyLayout) {
      FrameLayout newLayout;
      TopLayout newTopLayout;
      if(AdSettings3.isModeTwoReady(this.adModel)) {
         RewardBrowserMixTopLayoutImpl impl = (new RewardBrowserMixTopLayoutImpl(proxyLayout.getContext())).init(this.adModel);
         newLayout = impl;
         newTopLayout = impl;
      } else {
         TopLayoutImpl impl = (new TopLayoutImpl(proxyLayout.getContext())).init(this.adModel);
         newLayout = impl;
         newTopLayout = impl;
      }

      // The warning branch runs only when init returned null; topLayout then keeps its previous
      // value.
      if(newLayout != null) {
         this.topLayout = newTopLayout;
      } else {
         LogUtils.warn(decrypt_string.decrypt(new int[]{33516, 190, 137, 155, 141, 158, 136, 170, 153, 128, 128, 184, 131, 156, 188, 158, 131, 148, 149, 161, 141, 130, 141, 139, 137, 158}), decrypt_string.decrypt(new int[]{24936, 30, 1, 13, 31, 72, 6, 7, 28, 72, 1, 5, 24, 4, 13, 5, 13, 6, 28, 27, 72, 33, 60, 7, 24, 36, 9, 17, 7, 29, 28, 72, 1, 6, 28, 13, 26, 14, 9, 11, 13}));
      }

      // Without a ViewGroup parent, the new layout is stored but never attached to the screen.
      ViewParent parent = proxyLayout.getParent();
      if(parent instanceof ViewGroup) {
         this.swapView(proxyLayout, newLayout, (ViewGroup)parent);
      }

   }

   /**
    * The index is read before removal so the new view takes the placeholder's slot among its
    * siblings. The placeholder's layout params are reused so the replacement gets the same size
    * and margins; with no params, addView falls back to the group's default params.
    */
   private void swapView(TopProxyLayout proxyLayout, View view, ViewGroup group) {
      int index = group.indexOfChild(proxyLayout);
      group.removeViewInLayout(proxyLayout);
      ViewGroup.LayoutParams layoutParams = proxyLayout.getLayoutParams();
      if(layoutParams == null) {
         group.addView(view, index);
      } else {
         group.addView(view, index, layoutParams);
      }

   }

   /**
    * Types 2, 3 and 4 select the play-again, browser and card listeners, and any other value,
    * including the 1 passed from init, selects the default one. Before init both topLayout and the
    * listeners are null, so the call does nothing.
    */
   public void switchTopLayout(int type) {
      switch(type) {
      case 2:
         this.setListener(this.playAgainTopLayout);
         break;
      case 3:
         this.setListener(this.browserTopLayout);
         break;
      case 4:
         this.setListener(this.cardTopLayout);
         break;
      default:
         this.setListener(this.defaultTopLayout);
      }

   }
}
