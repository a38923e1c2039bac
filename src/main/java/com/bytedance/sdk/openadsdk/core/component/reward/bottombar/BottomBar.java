/*
 * Builds and animates a 76dp strip along the bottom of a container. addBackground must run first:
 * it stores the container and target view that the other methods use, and pins an image view to
 * the bottom. showBar adds a countdown label and a tappable label, slides the strip while shifting
 * the target view up by the strip height, and starts an image load whose blurred bitmap fills the
 * background image. hideBar undoes the shift, hides both views and tells the video controller;
 * fadeOutTarget hides the bar, fades the target, then notifies the controller.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.util.BlurUtils;
import com.bytedance.sdk.component.adexpress.util.ScreenUtils;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.bytedance.sdk.openadsdk.image.ImageRequestFactory;
import com.common.decrypt_string;

public class BottomBar {
    private final TTBaseVideoActivity activity;
    private final AdInfo2 material;
    private final VideoController videoController;

    public BottomBar(TTBaseVideoActivity activity, AdInfo2 material, VideoController videoController) {
        this.activity = activity;
        this.material = material;
        this.videoController = videoController;
    }

    /**
     * Created in showBar; setCountdown does nothing while this is still null.
     */
    private TextView countdownText;
    private ImageView backgroundImage;
    /**
     * Both animators are kept so hideBar can cancel them while they are still running.
     */
    private ObjectAnimator barAnimator;
    private ObjectAnimator viewAnimator;
    private LinearLayout bar;

    /**
     * Set by addBackground; showBar adds the bar to it outside its try block, so showBar must run
     * after addBackground.
     */
    private ViewGroup container;

    /**
     * Shifted up while the bar shows and faded by fadeOutTarget; hideBar resets its translation to
     * 0.
     */
    private View targetView;


    public void addBackground(ViewGroup container, View targetView) {
        this.container = container;
        this.targetView = targetView;
        backgroundImage = new ImageView(this.activity);
        // -1 is MATCH_PARENT, so the image spans the container width at the same 76dp height the
        // bar uses.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                -1, DisplayUtils.dipToPxRounded(this.activity, 76F));
        params.gravity = Gravity.BOTTOM;
        this.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added before the bar, so the bar, added later to the same container, draws over this
        // image.
        this.container.addView(backgroundImage, params);
    }

    /**
     * Hides the bar, then fades the target view out and restores its alpha.
     */
    public void fadeOutTarget() {
        // Hiding first cancels running slides and resets the target's translation, so the fade
        // starts from the unshifted position.
        hideBar();
        // Animates the property named by the decoded string from 1 to 0.3 over 1000 ms.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(this.targetView, decrypt_string.decrypt(new int[]{1206,215,218,198,222,215}), new float[]{1F, 0.3F});
        hideAnimator.setDuration(1000);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also runs when the animation is cancelled, so the value is
                // restored to 1 and the controller is told in either case.
                targetView.setAlpha(1F);
                videoController.onTargetFadedOut();
            }
        });
        hideAnimator.start();
    }

    /**
     * 显示底部有关广告的广告条
     */
    public void showBar() {
        // Property name shared by both slide animators below.
        String translationY = decrypt_string.decrypt(new int[]{4853,129,135,148,155,134,153,148,129,156,154,155,172});
        bar = new LinearLayout(this.activity);
        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp top padding sets the labels below the bar's top edge; the 76dp height matches the
        // background image.
        bar.setPadding(0, DisplayUtils.dipToPxRounded(this.activity, 16F), 0, 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                -1, DisplayUtils.dipToPxRounded(this.activity, 76F));
        countdownText = new TextView(this.activity);
        countdownText.setTextSize(12);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setSingleLine();
        // With one line capped at 260dp, overlong text is cut at its start so its end stays
        // visible.
        countdownText.setEllipsize(TextUtils.TruncateAt.START);
        countdownText.setGravity(Gravity.RIGHT);
        countdownText.setMaxWidth(DisplayUtils.dipToPxRounded(this.activity, 260F));
        bar.addView(countdownText);

        TextView splitLabel = new TextView(this.activity);
        splitLabel.setTextSize(12);
        splitLabel.setTextColor(Color.WHITE);
        splitLabel.setTypeface(Typeface.DEFAULT_BOLD);
        splitLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        splitLabel.setSingleLine();
        splitLabel.setText(decrypt_string.decrypt(new int[]{58238,110760,102134}));
        // A tap runs the same hideBar path, which also notifies the video controller.
        splitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBar();
            }
        });
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = DisplayUtils.dipToPxRounded(this.activity, 10F);
        bar.addView(splitLabel, labelParams);

        // The load is asynchronous, so the bar is added and animated below before its background
        // arrives; 25 is the radius passed on to BlurUtils.
        loadBlurredBackground(25, AdEndCardUtils.getVideoCover(material));

        int barHeight = DisplayUtils.dipToPxRounded(this.activity, 76F);

        this.container.addView(bar, params);
        try {
            int end = ScreenUtils.getScreenHeight(activity);
            int start;
            if (DisplayUtils.hasNotch(activity)) {
                start = ScreenUtils.getFullScreenHeight(activity) - end - getNotchOffset();
            } else {
                start = getDefaultOffset();
            }
            // Worked example: end 2000 px, bar 228 px (76dp at density 3) and a default offset of
            // 100 give start 2000 - 228 + 100 = 1872; with a notch, full height 2200 and notch
            // offset 80 give 120, so start is 1892.
            start = end - barHeight + start;
            barAnimator = ObjectAnimator.ofFloat(bar, translationY, new float[]{end, start});
            barAnimator.setDuration(300);
            barAnimator.start();
            // Move the target view up by the bar height.
            viewAnimator = ObjectAnimator.ofFloat(this.targetView, translationY, new float[]{0F, -barHeight});
            // Same 300 ms as the bar slide, so both move in step.
            viewAnimator.setDuration(300);
            viewAnimator.start();
        } catch (Throwable e) {
            String s = decrypt_string.decrypt(new int[]{53474}) + e.getMessage();
            LogUtils.e(decrypt_string.decrypt(new int[]{25072,156,145,137,159,133,132}), s);
        }
    }

    // Looks up a dimension resource by name; 0 if it is missing.
    private int getDefaultOffset() {
        int result = 0;
        int resId = this.activity.getResources()
                .getIdentifier(decrypt_string.decrypt(new int[]{39453, 115, 124, 107, 116, 122, 124, 105, 116, 114, 115, 66, 127, 124, 111, 66, 117, 120, 116, 122, 117, 105}), decrypt_string.decrypt(new int[]{61343,251,246,242,250,241}), decrypt_string.decrypt(new int[]{19874,195,204,198,208,205,203,198}));
        // getIdentifier returns 0 when nothing matches, and real resource ids are positive.
        if (resId > 0) {
            result = this.activity.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * Looks up a dimension resource by name.
     *
     * @return the size in pixels, or 0 if it is missing.
     */
    public int getNotchOffset() {

        int result = 0;
        int resourceId = activity.getResources()
                .getIdentifier(decrypt_string.decrypt(new int[]{43805,110,105,124,105,104,110,66,127,124,111,66,117,120,116,122,117,105}), decrypt_string.decrypt(new int[]{13212,248,245,241,249,242}), decrypt_string.decrypt(new int[]{61369,216,215,221,203,214,208,221}));
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Can run more than once, since each step checks for null, but the controller is notified on
     * every call, including from fadeOutTarget and the label tap.
     */
    public void hideBar() {
        // Cancelling first stops a running slide from overwriting the translation reset below.
        if (this.barAnimator != null && this.barAnimator.isRunning()) {
            this.barAnimator.cancel();
            this.barAnimator = null;
        }
        if (this.viewAnimator != null && this.viewAnimator.isRunning()) {
            this.viewAnimator.cancel();
            this.viewAnimator = null;
        }
        if (this.bar != null) {
            // GONE keeps the views in the container; a later showBar creates and adds a new bar.
            this.bar.setVisibility(View.GONE);
        }

        if (this.targetView != null) {
            this.targetView.setTranslationY(0);
        }
        if (this.backgroundImage != null) {
            this.backgroundImage.setVisibility(View.GONE);
        }
        videoController.onBarHidden();
    }


    /**
     * Loads the image, blurs it and shows it behind the bar.
     */
    public void loadBlurredBackground(final int radius, String urlRaw) {


        ImageRequestFactory.create(urlRaw)
                .config(Bitmap.Config.ARGB_8888)
                .load(new ImageListener<Bitmap>() {
                    @ATSMethod(1)
                    @Override
                    public void onResult(LoadResult<Bitmap> loadResult) {
                        try {
                            // A null bitmap ends the callback, leaving the image view empty.
                            Bitmap bitmap = loadResult.getResult();
                            if (bitmap == null) {
                                return;
                            }
                            // RGB_565 results are copied to a mutable ARGB_8888 bitmap so
                            // BlurUtils receives ARGB_8888 input.
                            if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            Bitmap blurredBitmap = BlurUtils.blur(activity, bitmap, radius);
                            if (blurredBitmap == null) {
                                return;
                            }
                            final Drawable blurredDrawable = new BitmapDrawable(activity.getResources(), blurredBitmap);


                            // View updates are posted to the UI thread, and the null checks there
                            // cover a load that ends before showBar has created the bar.
                            TaskExecutor.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bar != null) {
                                        // The bar gets a solid color parsed from a decoded string
                                        // once the blurred image is ready.
                                        bar.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{13207,180,161,161,167,167,167,167,167,167})));
                                    }
                                    if (backgroundImage != null) {
                                        backgroundImage.setImageDrawable(blurredDrawable);
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            String s = e.getMessage();
                            LogUtils.e(decrypt_string.decrypt(new int[]{14642,94,83,75,93,71,70}), s);
                        }
                    }

                    @ATSMethod(2)
                    @Override
                    public void onError(int code, String message, Throwable t) {

                    }
                }, 4);
    }

    /**
     * Report for this ad.
     */
    public void sendReport(AdSlotInfo slotPlayMasterData) {
        // One enabled EventData2 is both set as the slot's listener and passed to renderAd with a
        // null first argument; a null slot makes this method do nothing.
        EventData2 eventData2 = new EventData2();
        eventData2.setEnabled(true);

        if (slotPlayMasterData != null){
            slotPlayMasterData.setListener(eventData2);
            slotPlayMasterData.renderAd(null,eventData2);
        }
    }

    /**
     * show countdown
     */
    public void setCountdown(long countdown) {
        // The text is the countdown number between two decoded strings; calls before showBar are
        // dropped.
        if (this.countdownText != null) {
            this.countdownText.setText(decrypt_string.decrypt(new int[]{18280,72346,67922,75712,71112,116757,74140,73330,117902,75693,112740}) + countdown + decrypt_string.decrypt(new int[]{52332,112062,104546,110245,82203,102457,111958}));
        }
    }
}
