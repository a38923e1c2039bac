// Stand-in for the vivo ad SDK's rounded ad tag (an icon and a label on a rounded background).
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RoundLayout extends LinearLayout {
    private final ImageView iconView;
    private final TextView labelView;

    public RoundLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        addView(iconView);
        addView(labelView);
    }

    public void setTagBackground(Drawable background) {
        setBackground(background);
    }

    public void setTextStyle(int sizeSp, int color) {
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        labelView.setTextColor(color);
    }

    /** Shows the icon (hidden when null) and the label followed by its right-hand part. */
    public void bindTag(Bitmap icon, String text, String right, boolean showIcon) {
        iconView.setImageBitmap(icon);
        iconView.setVisibility(icon != null ? VISIBLE : GONE);
        labelView.setText(right != null ? text + right : text);
    }

    public void setRoundBackground(int color, float[] radii) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        setBackground(drawable);
    }

    /** Rounds all corners by the radius on a background of the given colour. */
    public void setRoundRadius(int radius, int color) {
        float[] radii = new float[8];
        java.util.Arrays.fill(radii, radius);
        setRoundBackground(color, radii);
    }

    public void setLabel(Bitmap icon, String text, String right, boolean showIcon) {
        bindTag(icon, text, right, showIcon);
    }

    public void setCorner(int radius, int color) {
        setRoundRadius(radius, color);
    }
}
