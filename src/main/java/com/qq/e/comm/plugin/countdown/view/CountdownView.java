/*
 * A rounded horizontal banner with a two-line text column and a close button. It creates its own
 * CountdownPresenter and forwards ad binding, close clicks and visibility changes to it. The
 * presenter calls back through CountdownViewApi to set the title, allow showing and destroy the
 * banner. The banner starts GONE and refuses to become VISIBLE until enableClose has run.
 */
package com.qq.e.comm.plugin.countdown.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.WebViewHelper;

public class CountdownView extends LinearLayout implements CountdownViewApi {
    private static final String TAG;
    private final CountdownCallback callback;
    private TextView titleView;
    /**
     * Gate for setVisibility; set only by the presenter once the ad passes its duration and
     * download checks.
     */
    private boolean canClose;

    public CountdownView(Context context) {
        super(context);
        // Runs before callback is assigned, which is why setVisibility checks callback for null.
        setVisibility(View.GONE);
        // Only logs, but having a click listener makes the banner take taps, so they do not fall
        // through to views below.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{51414, 185, 184, 149, 186, 191, 181, 189}));
            }
        });
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil2.dpToPx(context, 20));
        gradientDrawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{33603, 96, 122, 2, 115, 115, 115, 115, 115, 115})));
        setBackgroundDrawable(gradientDrawable);
        // Content goes in before the close button, so the button sits at the end of the row.
        addContentViews();
        addCloseButton();
        // The presenter is created last, after titleView exists, because it may write the title as
        // soon as an ad is bound.
        this.callback = new CountdownPresenter(this);
    }


    private void addCloseButton() {
        TextView textView = new TextView(getContext());
        textView.setText(decrypt_string.decrypt(new int[]{51355, 99990, 114099, 99869}));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{7024, 83, 51, 51, 54, 54, 54, 54, 54, 54})));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, Color.parseColor(decrypt_string.decrypt(new int[]{54472, 235, 240, 248, 142, 142, 142, 142, 142, 142})));
        gradientDrawable.setCornerRadius((float) DensityUtil2.dpToPx(getContext(), 20));
        textView.setBackgroundDrawable(gradientDrawable);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A close click goes through the same onFinish as timer expiry, so the banner is
                // released and the event reported.
                CountdownView.this.closeAndNotify();
            }
        });
        // The button is fixed at 60×25 dp, with 12 dp side margins and a 15 dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil2.dpToPx(getContext(), 60), DensityUtil2.dpToPx(getContext(), 25));
        layoutParams.topMargin = DensityUtil2.dpToPx(getContext(), 15);
        layoutParams.rightMargin = DensityUtil2.dpToPx(getContext(), 12);
        layoutParams.leftMargin = DensityUtil2.dpToPx(getContext(), 12);
        addView(textView, layoutParams);
    }

    private void addContentViews() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // A width of 0 with weight 1 lets the text column take whatever width the close button
        // leaves.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil2.dpToPx(getContext(), 80));
        layoutParams.leftMargin = DensityUtil2.dpToPx(getContext(), 16);
        layoutParams.topMargin = DensityUtil2.dpToPx(getContext(), 10);
        layoutParams.bottomMargin = DensityUtil2.dpToPx(getContext(), 4);
        layoutParams.weight = 1.0f;
        addView(linearLayout, layoutParams);
        // The presenter rewrites this title on every tick; one line, ellipsized at the end.
        this.titleView = new TextView(getContext());
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        this.titleView.setMaxLines(1);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(this.titleView);
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{10588, 127, 101, 101, 26, 26, 26, 26, 26, 26})));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // Fixed second line that the presenter never changes.
        textView.setText(decrypt_string.decrypt(new int[]{19781, 73386, 118514, 73363, 76721, 70751, 78331, 70188, 72896, 71420}));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(textView);
    }

    private void closeAndNotify() {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{5209, 54, 55, 26, 56, 55, 58, 60, 53, 26, 53, 48, 58, 50, 60, 61}));
        this.callback.onFinish();
    }

    /**
     * Entry point for callers; the presenter decides whether the banner can ever be shown.
     */
    public void bindAd(AdInfo3 adInfo3) {
        this.callback.onAdReady(adInfo3);
    }

    @Override
    public void destroy() {
        // Deferred through the view's message queue, so the view is not torn down inside the
        // presenter callback that asked for it.
        post(new Runnable() {
            @Override
            public void run() {
                WebViewHelper.destroyView(CountdownView.this);
            }
        });
    }

    @Override
    public void enableClose() {
        this.canClose = true;
    }

    @Override
    public void setTitleText(String str) {
        this.titleView.setText(str);
    }

    @Override
    public void onWindowVisibilityChanged(int i2) {
        super.onWindowVisibilityChanged(i2);
        // Forwarded only while the view itself is VISIBLE: a window becoming visible starts or
        // resumes the timer, and anything else pauses it.
        if (getVisibility() == View.VISIBLE) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{53194, 165, 164, 157, 163, 164, 174, 165, 189, 156, 163, 185, 163, 168, 163, 166, 163, 190, 179, 137, 162, 171, 164, 173, 175, 174, 240, 234}) + i2);
            this.callback.onVisibilityChanged(i2 == View.VISIBLE);
            return;
        }
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{53194, 165, 164, 157, 163, 164, 174, 165, 189, 156, 163, 185, 163, 168, 163, 166, 163, 190, 179, 137, 162, 171, 164, 173, 175, 174, 240, 234}) + i2 + decrypt_string.decrypt(new int[]{40282, 118, 122, 119324, 115209, 118551, 122, 12, 51, 63, 45, 122, 119639, 118453, 70811}));
    }

    // Stays hidden until the presenter has enabled closing.
    @Override
    public void setVisibility(int visibility) {
        // Showing is refused until enableClose has been called; other values pass through.
        if (visibility == View.VISIBLE && !this.canClose) {
            Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{17397, 116811, 81051, 213, 163, 156, 144, 130, 213, 69658, 117300, 72388, 118480, 113913, 69658, 115464, 75226, 117299, 121700, 75267, 120458, 72415, 78872, 113913, 74211, 69112, 75226, 73057, 79581, 81806, 73098, 71615, 113913, 74211, 72870, 70072, 73057, 79581, 75926, 70877, 69118, 117896, 69080}));
            return;
        }
        super.setVisibility(visibility);
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{30713, 138, 156, 141, 175, 144, 138, 144, 155, 144, 149, 144, 141, 128, 195, 217}) + visibility);
        CountdownCallback countdownCallback = this.callback;
        // Only showing is forwarded here; hiding reaches the presenter only through
        // onWindowVisibilityChanged.
        if (countdownCallback != null && visibility == View.VISIBLE) {
            countdownCallback.onVisibilityChanged(visibility == View.VISIBLE);
        }
    }

    static {
        // The tag is the class's simple name, which is only known at runtime.
        TAG = CountdownView.class.getSimpleName();
    }
}
