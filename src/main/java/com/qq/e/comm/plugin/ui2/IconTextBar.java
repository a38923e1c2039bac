/*
 * A horizontal pill, centered vertically, with an optional 16dp icon before a TripleTextView
 * label. A single GradientDrawable holds the fill, corner radius and stroke, and the setters
 * change that drawable instead of replacing it. Stroke width and color are kept in fields because
 * setStroke needs both on every call. The icon view is created on the first non-null bitmap and
 * inserted ahead of the label.
 */
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.DensityUtil2;

public class IconTextBar extends LinearLayout {

    /**
     * Kept as the view background so color, radius and stroke setters edit the same drawable.
     */
    private final GradientDrawable background;
    private int strokeWidth;
    private int strokeColor;
    private ImageView icon;
    private TripleTextView label;

    public IconTextBar(Context context) {
        super(context);

        // 2dp default stroke, converted to pixels once at construction.
        this.strokeWidth = DensityUtil2.dp2px(getContext(), 2);
        this.strokeColor = Color.parseColor(decrypt_string.decrypt(new int[]{40867, 128, 151, 155, 229, 229, 229, 229, 229, 229}));
        this.background = new GradientDrawable();
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DensityUtil2.dp2px(context, 10), 0, DensityUtil2.dp2px(context, 10), 0);
        this.background.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{46137, 26, 1, 9, 9, 9, 9, 9, 9, 9})));
        // Fixed 54 pixels, not scaled by density. setCornerRadius can replace it.
        this.background.setCornerRadius(54f);
        this.background.setStroke(strokeWidth, this.strokeColor);
        setBackgroundDrawable(this.background);

        this.label = new TripleTextView(context);
        addView(this.label);
    }

    public TripleTextView getLabel() {
        return this.label;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.background.setStroke(this.strokeWidth, this.strokeColor);
    }

    public void setLabelSize(int dimension, int size) {
        this.label.setTextSize(dimension, size);
    }

    /**
     * A null bitmap is ignored, so any current icon stays.
     */
    public void setIcon(Bitmap icon) {
        if (icon == null) {
            return;
        }
        if (this.icon == null) {
            this.icon = new ImageView(getContext());
            int size = DensityUtil2.dp2px(getContext(), 16);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = DensityUtil2.dp2px(getContext(), 4);
            this.icon.setLayoutParams(lp);
            // Index 0 places the icon before the label. Later calls reuse this view and only swap
            // the bitmap.
            addView(this.icon, 0);
        }
        this.icon.setImageBitmap(icon);
    }

    public void setLabelText(CharSequence s) {
        this.label.setValue(s);
    }

    public void setLabelTexts(CharSequence left, CharSequence center, CharSequence right) {
        this.label.setTexts(left, center, right);
    }

    public void setLabelTextString(String s) {
        this.label.showValueOnly(s);
    }

    public ImageView getIcon() {
        return this.icon;
    }

    public void setCornerRadius(int radius) {
        this.background.setCornerRadius((float) radius);
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        this.background.setStroke(this.strokeWidth, this.strokeColor);
    }

    public void setLabelTextColor(int color) {
        this.label.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.background.setColor(color);
    }

    public void setWidth(int width) {
        // Needs existing layout params, as set when the view is added to a parent or by
        // setLayoutParams.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        setLayoutParams(lp);
    }
}
