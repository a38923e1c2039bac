/*
 * Drives a live-subscribe card inside a reward screen: it inflates the card from a view stub,
 * fills it from a card model and forwards taps to the reward action handler. The filled data
 * covers the name, description, follow button text, avatar, logo and a follower preview. bindView
 * must come before bind, because bindInfo writes to the views that initView looks up;
 * startAnimations then schedules two delayed effects. After 500 ms the badge plays a wobble
 * sequence that restarts itself, and after 2000 ms the follower area moves once by a
 * dimension-based offset. The animator field is shared by the badge runnable, its end listener and
 * onUnbind, which also removes a badge start that has not run yet.
 */
package com.kwad.components.ad.reward.n;
import com.kwad.components.ad.reward.presenter.Config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.common.decrypt_string;
import com.kwad.components.ad.config.AdConfig;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.model.CardModel;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.ThreadUtils2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LiveSubscribeCard extends BaseLiveCard implements View.OnClickListener {
   private RewardActionHandler rewardHandler;

   private TextView badgeView;
   private ImageView logoView;
   private ImageView avatarView;
   private TextView nameView;
   private TextView descView;
   private TextView followButton;

   private View followerArea;
   private TextView countView;
   /**
    * bindInfo walks this set, pairing each icon with the next avatar URL.
    */
   private Set<ImageView> followerIcons = new HashSet<>();

   /**
    * Current badge animator: the badge runnable writes it, its end listener reads it to restart,
    * and onUnbind cancels and clears it.
    */
   private Animator animator;

   /**
    * Kept so that onUnbind can remove it if the 500 ms delay has not yet passed.
    */
   private Runnable badgeRunnable;

   public LiveSubscribeCard(RewardActionHandler rewardActionHandler) {
      this.rewardHandler = rewardActionHandler;
   }

   /**
    * These static accessors give the anonymous runnables and listeners access to the card's
    * private fields.
    */
   public static Animator setAnimator(LiveSubscribeCard liveSubscribeCard, Animator animator1) {
      liveSubscribeCard.animator = animator1;
      return animator1;
   }

   public static Animator getAnimator(LiveSubscribeCard liveSubscribeCard) {
      return liveSubscribeCard.animator;
   }

   public static View getFollowerArea(LiveSubscribeCard liveSubscribeCard) {
      return liveSubscribeCard.followerArea;
   }

   public static TextView getBadgeView(LiveSubscribeCard liveSubscribeCard) {
      return liveSubscribeCard.badgeView;
   }

   private void initView() {
      ViewGroup viewGroup = this.rootView;
      // If no root view is available, every view field stays null.
      if (viewGroup == null) {
         return;
      }
      this.badgeView = viewGroup.findViewById(R.id.ksad_reward_live_subscribe_badge);
      this.logoView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_kwai_logo);
      this.avatarView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_icon);
      this.nameView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_name);
      this.descView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_desc);
      this.followButton = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_btn_follow);
      this.followerArea = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_area);
      ImageView img1 = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon1);
      ImageView img2 = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon2);
      ImageView img3 = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon3);
      this.followerIcons.add(img1);
      this.followerIcons.add(img2);
      this.followerIcons.add(img3);
      this.countView = this.rootView.findViewById(R.id.ksad_reward_live_subscribe_count);
      // The whole card and the follow button share one listener; onClick tells them apart by
      // identity.
      this.rootView.setOnClickListener(this);
      this.followButton.setOnClickListener(this);
   }

   @Override
   public void bind(Config config) {
      super.bind(config);
      AdTemplate adTemplate = config.getAdTemplate();
      // With no ad template nothing is filled, and the layout's defaults remain.
      if (adTemplate != null) {
         bindInfo(CardModel.createLiveSubscribeModel(adTemplate));
      }
   }

   private void bindInfo(CardModel cardModel) {
      this.nameView.setText(cardModel.getTitle());
      this.descView.setText(cardModel.getSubDescription());
      this.followButton.setText(cardModel.getFollowButtonText());

      String imageUrl = cardModel.getIconUrl();
      // The default avatar drawable is the error image for both the main avatar and every follower
      // icon.
      Drawable error = this.avatarView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
      KSImageLoader.loadCircleIcon(this.avatarView, imageUrl, error);

      String logoImagePath = AdConfig.getLogoUrl();
      // The logo loads only when the config supplies a non-empty URL; otherwise the logo view
      // keeps its layout image.
      if (!StringUtils.isNullString(logoImagePath)) {
         KSImageLoader.loadImage(this.logoView, logoImagePath, cardModel.getAdTemplate());
      }

      if (cardModel.hasFollowers()) {
         this.followerArea.setVisibility(View.VISIBLE);
         String countStr = cardModel.getFollowerCount();
         if (!TextUtils.isEmpty(countStr)) {
            // The count is written only when non-empty, so an empty count leaves the layout's text
            // in place.
            this.countView.setText(String.format(decrypt_string.decrypt(new int[]{6361, 252, 170, 83243, 98397, 91775, 93741, 97396}), countStr));
         }

         if (cardModel.getFollowerAvatars() != null) {
            List<String> avatars = cardModel.getFollowerAvatars();
            int index = 0;
            // Icons beyond the avatar list are skipped and keep their layout visibility. With two
            // avatars, two icons are shown and loaded and the third is left untouched; with five
            // avatars, only three are used.
            for (ImageView img : this.followerIcons) {
               if (index < avatars.size()) {
                  img.setVisibility(View.VISIBLE);
                  String avatar = avatars.get(index);
                  KSImageLoader.loadCircleIcon(img, avatar, error);
               }
               index++;
            }
         }
      }
      else {
         this.followerArea.setVisibility(View.GONE);
      }
   }

   @Override
   public void onViewShown(boolean shown) {
      super.onViewShown(shown);
      Context context = this.rootView.getContext();
      // In landscape the width is replaced by a dedicated dimension; in portrait the layout's own
      // width stays.
      if (!DeviceUtils.isPortrait()) {
         ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
         layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
         this.rootView.setLayoutParams(layoutParams);
      }
   }

   @Override
   public void onUnbind() {
      super.onUnbind();
      // Removing the runnable covers an unbind within the 500 ms delay, before any badge animator
      // exists.
      if (this.badgeView != null && this.badgeRunnable != null) {
         this.badgeView.removeCallbacks(this.badgeRunnable);
      }
      if (this.animator != null) {
         this.animator.cancel();
         this.animator = null;
      }
   }

   /**
    * Must run before bind, since bindInfo writes to the views found here.
    */
   public void bindView(ViewGroup viewGroup) {
      super.initStub(viewGroup, R.id.ksad_reward_live_subscribe_stub, R.id.ksad_reward_live_subscribe_root);
      initView();
   }

   public void startAnimations() {
      startEntryAnimation();
      startFloatAnimation();
   }

   private void startEntryAnimation() {
      this.badgeRunnable = new Runnable() {

         @Override
         public void run() {
            // The new animator is stored in the shared field so that onUnbind can cancel it.
            animator = createBadgeAnimator(LiveSubscribeCard.this, getBadgeView(LiveSubscribeCard.this), 100L, 8.0F);
            animator.addListener(new AnimatorListenerAdapter() {
               // The listener re-reads the shared field instead of using the finished animation,
               // so a restart happens only while the field is non-null.
               @Override
               public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  // Restart the badge animation so it keeps looping
                  if (getAnimator(LiveSubscribeCard.this) != null) {
                     getAnimator(LiveSubscribeCard.this).start();
                  }
               }
            });
            animator.start();
         }
      };
      // Posting on the badge view delays the first run by 500 ms and queues it where onUnbind's
      // removeCallbacks can find it.
      this.badgeView.postDelayed(this.badgeRunnable, 500L);
   }

   private void startFloatAnimation() {
      ThreadUtils2.runOnUiThreadDelay(new Runnable() {

         @Override
         public void run() {
            // Runs 2000 ms after startAnimations. The animator is not stored, so it plays once and
            // is not cancelled by onUnbind.
            createFollowerAreaAnimator(LiveSubscribeCard.this, getFollowerArea(LiveSubscribeCard.this)).start();
         }
      }, 2000L);
   }

   public static Animator createFollowerAreaAnimator(LiveSubscribeCard liveSubscribeCard, View view) {
      return createCountAreaAnimator(view);
   }

   public static Animator createBadgeAnimator(LiveSubscribeCard liveSubscribeCard, View view, long j, float f) {
      // Builds the sequence with 100 ms steps and an amplitude of 8.0.
      return createSequenceAnimator(view, 100L, 8.0F);
   }

   /**
    * Returns null for a null view. With step j and amplitude f, a 100 ms first step animates one
    * property from 1 to 1, and then a second property runs 0 → f → -f → f → -f → 0. For j = 100
    * and f = 8 the steps last 100, 100, 200, 200, 200 and 100 ms, 900 ms in all.
    */
   private static Animator createSequenceAnimator(View view, long j, float f) {
      if (view == null) {
         return null;
      }
      AnimatorSet animatorSet = new AnimatorSet();

      // Only the two f → -f swings use this curve; the other steps keep the default interpolator.
      Interpolator interpolator = PathInterpolatorCompat.create(0.22F, 0.59F, 0.36F, 1.0F);

      // The pivot is the bottom-left corner; getHeight is 0 if the view has not been laid out yet.
      view.setPivotX(0.0F);
      view.setPivotY((float)view.getHeight());

      ObjectAnimator step1 = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{52111, 238, 227, 255, 231, 238}), new float[]{1.0F, 1.0F}).setDuration((long)100);

      String propertyName = decrypt_string.decrypt(new int[]{5419, 89, 68, 95, 74, 95, 66, 68, 69});
      ObjectAnimator step2 = ObjectAnimator.ofFloat(view, propertyName, new float[]{0.0F, f}).setDuration(j);
      ObjectAnimator step3 = ObjectAnimator.ofFloat(view, propertyName, new float[]{f, -f}).setDuration(j * 2);
      step3.setInterpolator(interpolator);

      ObjectAnimator step4 = ObjectAnimator.ofFloat(view, propertyName, new float[]{-f, f}).setDuration(j * 2);
      ObjectAnimator step5 = ObjectAnimator.ofFloat(view, propertyName, new float[]{f, -f}).setDuration(j * 2);
      step5.setInterpolator(interpolator);

      ObjectAnimator step6 = ObjectAnimator.ofFloat(view, propertyName, new float[]{-f, 0.0F}).setDuration(j);

      // playSequentially starts each step when the previous one ends.
      animatorSet.playSequentially(new Animator[]{
            step1,
            step2,
            step3,
            step4,
            step5,
            step6
      });
      return animatorSet;
   }

   private static Animator createCountAreaAnimator(View view) {
      // A cubic curve with control points (0,0) and (0.58,1), which slows down toward the end.
      Interpolator interpolator = PathInterpolatorCompat.create(0.0F, 0.0F, 0.58F, 1.0F);

      float value = view.getResources().getDimension(R.dimen.ksad_live_subscribe_card_count_area_trans_y);
      // ofFloat with a single value animates from the property's current value to the dimension
      // value over 250 ms.
      ObjectAnimator countAreaAnimator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{39187, 103, 97, 114, 125, 96, 127, 114, 103, 122, 124, 125, 74}), new float[]{value}).setDuration(250);
      countAreaAnimator.setInterpolator(interpolator);
      return countAreaAnimator;
   }

   @Override
   public void onClick(View v) {
      // Both taps send action type 1, with codes 29 and 53 and last arguments 1 and 2; the early
      // returns keep the two cases exclusive.
      if (v.equals(this.followButton)) {
         rewardHandler.handleAction(1, v.getContext(), 29, 1);
         return;
      }

      if (v.equals(this.rootView)) {
         rewardHandler.handleAction(1, v.getContext(), 53, 2);
         return;
      }
   }
}
