/*
 * Extends the plain countdown so that, once playback comes within a second of the maximum exposure
 * time, the countdown switches to the minimum exposure time and shows the remaining seconds with
 * the label coloured. On its first display the bar grows from 20dp to its measured width while
 * fading in. nearEnd is written only by onProgress and picks the value getCountdownMillis returns.
 * firstShow is shared by showRemaining and onCountdownEnd, so the entrance animation runs once per
 * instance, whichever of them runs first.
 */
package com.qq.e.comm.plugin.fs.countdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.fs.ui.resource.IconResources;
import com.qq.e.comm.plugin.intersitial2.text.AdLabelUtil;
import com.qq.e.comm.plugin.ui2.IconTextBar;
import com.qq.e.comm.plugin.ui2.TripleTextView;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;

import java.util.Locale;

public class AnimatedCountdownView extends CountdownView {

    private final String label;
    /**
     * Starts false, so getCountdownMillis reports the maximum exposure time until onProgress finds
     * playback within a second of it.
     */
    private boolean nearEnd = false;
    private boolean firstShow = true;

    public AnimatedCountdownView(IconTextBar actionButton, AdInfo3 ad) {
        super(actionButton, ad);
        this.label = AdLabelUtil.getLabel(ad);
    }

    @Override
    public int getCountdownMillis() {
        return nearEnd ? ExposureStats.getMinMillis() : ExposureStats.getMaxMillis();
    }

    @Override
    public void onProgress(long duration) {
        // This path is taken only when the maximum is below the minimum; otherwise nearEnd keeps
        // its value and the base class handles progress. Example: max 5000, min 8000, duration
        // 4200 gives 5000 - 4200 = 800, which is under 1000, so nearEnd becomes true.
        if (ExposureStats.getMaxMillis() < ExposureStats.getMinMillis()) {
            boolean newNearEnd = (ExposureStats.getMaxMillis() - duration) < 1000L;
            nearEnd = newNearEnd;
            if (nearEnd) {
                int countdownNum = getRemainingSeconds(duration);
                // Only a positive count takes over the display and skips the base handling; zero
                // or less falls through to super.onProgress.
                if (countdownNum > 0) {
                    counting = true;
                    showRemaining(countdownNum);
                    return;
                }
            }
        }

        super.onProgress(duration);
    }

    @Override
    public void onCountdownEnd() {
        // The icon bitmap is decoded only when the bar has none, so repeated calls do not decode
        // it again.
        if (bar.getIcon() == null) {
            bar.setIcon(BitmapUtil.decodeBitmap(IconResources.countdownIcon));
        }
        bar.setLabelTextString(String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{9425, 96547, 108390, 97094, 244, 162}), label));
        if (firstShow) {
            firstShow = false;
            animateIn();
        }
    }

    private void showRemaining(int countdownNum) {
        if (bar.getIcon() == null) {
            bar.setIcon(BitmapUtil.decodeBitmap(IconResources.countdownIcon));
        }

        String text = String.format(Locale.getDefault(),
                decrypt_string.decrypt(new int[]{6131, 93729, 82941, 82972, 103492, 84068, 211, 214, 128}), label);

        SpannableString ss = new SpannableString(text);
        int textColor = Color.parseColor(decrypt_string.decrypt(new int[]{16390, 37, 64, 64, 68, 67, 54, 54}));

        // The span covers the last label.length() + 1 characters of the formatted text. Example: a
        // 10-character text with a 4-character label colours indices 5 to 10.
        ss.setSpan(new ForegroundColorSpan(textColor), ss.length() - label.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bar.setLabelTexts(decrypt_string.decrypt(new int[]{36857, 67131, 129266}), String.valueOf(countdownNum), ss);

        if (firstShow) {
            firstShow = false;
            animateIn();
        }
    }

    private void animateIn() {
        TripleTextView labelView = bar.getLabel();
        if (labelView == null) {
            return;
        }
        // The bar stays hidden until the animator starts. Posting to the label view defers the
        // measurement until after layout, so getWidth returns a real width rather than 0.
        bar.setVisibility(View.INVISIBLE);
        labelView.post(new Runnable() {
            @Override
            public void run() {
                // Target width is the icon's measured width (0 without an icon), plus the label
                // width, both horizontal paddings and 4dp of slack.
                int availableWidth = (bar.getIcon() == null ? 0 : bar.getIcon().getMeasuredWidth())
                        + labelView.getWidth()
                        + bar.getPaddingLeft() + bar.getPaddingRight()
                        + DensityUtil2.dpToPx(bar.getContext(), 4);

                LinearLayout layout = bar;
                // Animates an int property of the bar from 20dp up to the target width over 400ms.
                ObjectAnimator animator = ObjectAnimator.ofInt(layout, decrypt_string.decrypt(new int[]{8284, 43, 53, 56, 40, 52}), DensityUtil2.dpToPx(layout.getContext(), 20), availableWidth)
                        .setDuration(400L);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (animation.getAnimatedValue() instanceof Integer && bar != null) {
                            int width = (Integer) animation.getAnimatedValue();
                            // Alpha follows the width ratio, so the bar fades in as it widens.
                            // Example: a target of 200px and a current value of 100px give alpha
                            // 0.5, ending at 1.
                            bar.setAlpha((float) width / availableWidth);
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
                        // Restores WRAP_CONTENT after the animation, so later label changes can
                        // resize the bar instead of staying at the animated pixel width.
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        bar.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        bar.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }
        });
    }
}
