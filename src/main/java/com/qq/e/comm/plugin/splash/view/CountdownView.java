/*
 * Builds a translucent black rounded pill holding two white 13sp text views, a fixed label and a
 * seconds counter, and wraps it in a FrameLayout padded by the caller's padding. The counter shows
 * a millisecond value rounded to whole seconds. The constructor sets the first value and
 * updateCountdown replaces it later. startFadeIn hides the view and then brings it back with a
 * delayed alpha animation.
 */
package com.qq.e.comm.plugin.splash.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.layout.LayoutSpecs;

public class CountdownView extends FrameLayout {
    /**
     * Kept as a field so updateCountdown can rewrite its text later; the label view is not kept.
     */
    private final TextView countdownText;

    public CountdownView(Context context, LayoutSpecs.Padding padding, int i) {
        super(context);

        LinearLayout container = new LinearLayout(getContext());
        container.setPadding(LayoutSpecs.horizontalPadding, LayoutSpecs.verticalPadding, LayoutSpecs.horizontalPadding, LayoutSpecs.verticalPadding);
        GradientDrawable drawableShape = new GradientDrawable();
        drawableShape.setColor(Color.BLACK);
        drawableShape.setCornerRadius(50.0f);
        // Alpha 77 of 255 makes the black background roughly 30% opaque, so the ad behind stays
        // visible.
        drawableShape.setAlpha(77);
        container.setBackgroundDrawable(drawableShape);
        container.setGravity(Gravity.CENTER);
        TextView label = new TextView(getContext());
        label.setText(decrypt_string.decrypt(new int[]{64292, 95959, 95459}));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.WHITE);
        label.setIncludeFontPadding(false);
        label.setGravity(Gravity.CENTER);
        container.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countdownText = new TextView(getContext());
        // i is in milliseconds and is rounded to the nearest second before formatting, e.g. 4600
        // becomes 4.6f and then 5.
        countdownText.setText(String.format(decrypt_string.decrypt(new int[]{24661, 112, 49}), Math.round(i / 1000.0f)));
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setIncludeFontPadding(false);
        countdownText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams seconds = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap between label and counter reuses the vertical padding value as a left margin.
        seconds.leftMargin = LayoutSpecs.verticalPadding;
        container.addView(countdownText, seconds);

        // SplashAdView gives this view its shared click listener, which reports v.getId(), so taps
        // on the countdown arrive as id 2.
        setId(2);
        setPadding(padding.left, padding.top, padding.right, padding.bottom);
        addView(container);
    }

    public void startFadeIn() {
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

        // Hidden first so the view stays out of layout for the whole 1000 ms start delay; it only
        // becomes visible once the animation actually begins.
        setVisibility(GONE);
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.setInterpolator(accelerateDecelerateInterpolator);
        // The counter appears after 1000 ms and is fully opaque at 1500 ms.
        fadeIn.setStartDelay(1000);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
                // Alpha is reset together with the visibility change so the view does not show one
                // frame at full opacity before the fade starts.
                setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        fadeIn.start();
    }

    /**
     * Takes the remaining time in milliseconds and applies the same rounding as the constructor:
     * 2499 shows 2 and 2500 shows 3, because Math.round rounds halves up.
     */
    public void updateCountdown(long i) {
        countdownText.setText(String.format(decrypt_string.decrypt(new int[]{16069, 224, 161}), Math.round(i / 1000.0f)));
    }
}
