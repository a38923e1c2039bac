/*
 * Builds a full-screen black loading overlay in code. A 128-pixel round image sits in the centre,
 * loaded from an address taken from settings or from a built-in fallback. Two white captions are
 * stacked below it. Both constructors run the same setup, which leaves the view hidden; callers
 * make it visible and later call hideLoading, which clears any animation and hides it again.
 */
package com.qq.e.comm.plugin.fs.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.R;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.ui2.RoundImageView;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;

public class SkipView extends RelativeLayout {
    public SkipView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SkipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{63583, 19, 48, 62, 59, 54, 49, 56, 9, 54, 58, 40, 127, 54, 49, 54, 43}), new Object[0]);
        // Software layer type makes this whole overlay render through the software path instead of
        // hardware.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // -16777216 is 0xFF000000, opaque black.
        setBackgroundColor(-16777216);
        // -1 by -1 is MATCH_PARENT in both directions, so the overlay fills its parent and is
        // centred in it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        String string = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{14080, 101, 110, 100, 99, 97, 114, 100, 76, 111, 97, 100, 105, 110, 103, 85, 114, 108}));
        // An empty or missing setting falls back to the built-in image address; otherwise the
        // configured one is used.
        String decrypt = TextUtils.isEmpty(string) ? decrypt_string.decrypt(new int[]{29054, 22, 10, 10, 14, 13, 68, 81, 81, 15, 4, 13, 80, 15, 15, 80, 29, 17, 19, 81, 11, 16, 23, 17, 16, 81, 12, 27, 13, 81, 11, 16, 23, 17, 16, 33, 29, 26, 16, 81, 14, 31, 25, 27, 81, 23, 19, 31, 25, 27, 13, 81, 18, 17, 31, 26, 23, 16, 25, 33, 76, 6, 80, 25, 23, 24}) : string;
        RoundImageView roundImageView = new RoundImageView(getContext());
        // Fixed at 128 by 128 raw pixels, not scaled by density, unlike the dp margins below.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(128, 128);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Style resource ids are reused as view ids so the captions can anchor to the image with
        // BELOW; they only need to be unique within this layout.
        roundImageView.setId(R.style.AdBannerTitle_style);
        ImageLoader.getInstance().loadInto(decrypt, roundImageView);
        addView(roundImageView, layoutParams2);
        TextView textView = new TextView(getContext());
        textView.setId(R.style.AdDesc_style);
        // -2 is WRAP_CONTENT, so the caption is only as large as its text.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        // Each text sits under the previous view.
        layoutParams3.addRule(RelativeLayout.BELOW, R.style.AdBannerTitle_style);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // 16 dp gap between the image and the first caption, converted to pixels for the current
        // screen density.
        layoutParams3.topMargin = DensityUtil2.dpToPx(getContext(), 16);
        textView.setLayoutParams(layoutParams3);
        textView.setText(decrypt_string.decrypt(new int[]{62775, 106068, 107039, 108439, 96842, 105231, 104248}));
        // -1 is 0xFFFFFFFF, opaque white, which stands out on the black background.
        textView.setTextColor(-1);
        textView.setTextSize(20.0f);
        addView(textView);
        TextView textView2 = new TextView(getContext());
        textView2.setId(R.style.AdTitle_style);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
        // The second caption anchors to the first caption's id, so the views stack as image,
        // larger caption, then smaller caption.
        layoutParams4.addRule(RelativeLayout.BELOW, R.style.AdDesc_style);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams4.topMargin = DensityUtil2.dpToPx(getContext(), 8);
        textView2.setLayoutParams(layoutParams4);
        textView2.setText(decrypt_string.decrypt(new int[]{17934, 71037, 72200, 71950, 70177, 118235, 79271}));
        textView2.setTextColor(-1);
        textView2.setTextSize(16.0f);
        addView(textView2);
        // GONE means the overlay takes no layout space until a caller shows it.
        setVisibility(View.GONE);
    }

    public void hideLoading() {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{23337, 101, 70, 72, 77, 64, 71, 78, 127, 64, 76, 94, 9, 77, 64, 90, 68, 64, 90, 90}), new Object[0]);
        // Clearing any attached animation first stops it from running on after the view is hidden.
        clearAnimation();
        setVisibility(View.GONE);
    }
}
