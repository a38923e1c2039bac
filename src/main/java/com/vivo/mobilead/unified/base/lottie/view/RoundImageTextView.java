/*
 * Shows text layered over an image inside a frame layout, and can clip the whole composite to
 * rounded corners. The constructor adds the image view first and the text view second, so the text
 * draws on top, and both fill the parent. The com-prefixed methods let the virtual-view framework
 * measure and lay out this view by forwarding to the standard View calls. draw() clips to a
 * rounded rectangle built from the four radius fields. Setters pass values straight to one child
 * and do not request a redraw, so new radii appear on the next draw pass.
 */
package com.vivo.mobilead.unified.base.lottie.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.advv.vaf.virtualview.view.image.NativeImageImp;
import com.vivo.mobilead.util.VOpenLog;

import java.io.File;

public class RoundImageTextView extends FrameLayout implements IView {
    private NativeImageImp imageView;
    /**
     * Corner radii in canvas pixels, read only by draw(); when all four are zero, no clipping
     * happens.
     */
    private int borderTopLeftRadius = 0;
    private int borderTopRightRadius = 0;
    private int borderBottomLeftRadius = 0;
    private int borderBottomRightRadius = 0;
    /**
     * The path and rectangle are reused on every rounded draw instead of being allocated per
     * frame, and both are rebuilt before each use.
     */
    private Path clipPath = new Path();
    private RectF clipRect = new RectF();
    private TextView textView;

    public RoundImageTextView(Context context) {
        super(context);
        this.imageView = new NativeImageImp(context);
        // Both children fill this view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(this.imageView, layoutParams);
        // Stretches the image to fill the view exactly, ignoring aspect ratio; setScaleType can
        // replace this later.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.textView = new TextView(context);
        // Transparent so the image underneath stays visible through the text layer.
        this.textView.setBackgroundColor(Color.TRANSPARENT);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(this.textView, layoutParams);
        // A frame layout with no background is flagged to skip drawing, and the framework then
        // calls dispatchDraw directly. Clearing the flag makes sure the overridden draw() and its
        // clipping run.
        setWillNotDraw(false);
    }

    /**
     * measureComponent must run before this, because the getComMeasured values and the clip bounds
     * in draw() come from the measure pass.
     */
    @Override
    public void comLayout(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // Fast path when every corner is square: draw without touching the clip.
            if (this.borderTopLeftRadius == 0 && this.borderTopRightRadius == 0 && this.borderBottomLeftRadius == 0 && this.borderBottomRightRadius == 0) {
                super.draw(canvas);
                return;
            }
            // Clip bounds come from the measured size, so the rounded shape follows the latest
            // measure pass rather than the laid-out bounds.
            this.clipRect.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
            this.clipPath.reset();
            // Radii go in as x,y pairs, clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left, with equal x and y for circular corners. For example,
            // radii of 8, 8, 0, 0 for top-left, top-right, bottom-left and bottom-right round only
            // the top edge.
            this.clipPath.addRoundRect(this.clipRect, new float[]{this.borderTopLeftRadius, this.borderTopLeftRadius, this.borderTopRightRadius, this.borderTopRightRadius, this.borderBottomRightRadius, this.borderBottomRightRadius, this.borderBottomLeftRadius, this.borderBottomLeftRadius}, Path.Direction.CCW);
            canvas.save();
            canvas.clipPath(this.clipPath);
            // Both children draw inside the clip, so the image and text corners are cut alike.
            super.draw(canvas);
        } catch (Exception e) {
            // Any exception while clipping or drawing is logged with its message and swallowed, so
            // the view may draw nothing for that frame instead of crashing the host.
            VOpenLog.w(decrypt_string.decrypt(new int[]{57999, 198, 225, 252, 251, 238, 227, 227, 217, 230, 234, 248}), decrypt_string.decrypt(new int[]{55325}) + e.getMessage());
        }
    }

    @Override
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override
    public void measureComponent(int widthSpec, int heightSpec) {
        measure(widthSpec, heightSpec);
    }

    @Override
    public void onComLayout(boolean changed, int left, int top, int right, int bottom) {
        onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBorderBottomLeftRadius(int cornerRadius) {
        this.borderBottomLeftRadius = cornerRadius;
    }

    public void setBorderBottomRightRadius(int cornerRadius) {
        this.borderBottomRightRadius = cornerRadius;
    }

    public void setBorderTopLeftRadius(int cornerRadius) {
        this.borderTopLeftRadius = cornerRadius;
    }

    public void setBorderTopRightRadius(int cornerRadius) {
        this.borderTopRightRadius = cornerRadius;
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        this.textView.setEllipsize(where);
    }

    /**
     * The text setters from here on act only on the text layer and leave the image layer
     * untouched.
     */
    public void setGravity(int gravity) {
        this.textView.setGravity(gravity);
    }

    public void setLines(int lines) {
        this.textView.setLines(lines);
    }

    public void setMaxEms(int maxems) {
        this.textView.setMaxEms(maxems);
    }

    public void setMaxHeight(int maxHeight) {
        this.textView.setMaxHeight(maxHeight);
    }

    public void setMaxLines(int maxLines) {
        this.textView.setLines(maxLines);
    }

    public void setMaxWidth(int maxpixels) {
        this.textView.setMaxWidth(maxpixels);
    }

    public void setPaintFlags(int paintFlags) {
        this.textView.setPaintFlags(paintFlags);
    }

    /**
     * Sets a ready bitmap on the image layer, whereas setImageData passes raw bytes and a file to
     * the image view's own decoding.
     */
    public void setPicBg(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }

    public void setImageData(byte[] data, File saveFile) {
        this.imageView.decode2Src(data, saveFile);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.imageView.setScaleType(scaleType);
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textView.setTextColor(textColor);
    }

    /**
     * The argument is applied as a background color on the text layer, replacing its transparent
     * start; an opaque value hides the image underneath.
     */
    public void setTvBg(int tvDrawable) {
        this.textView.setBackgroundColor(tvDrawable);
    }

    /**
     * The unit is a TypedValue complex unit, such as sp or px, passed straight to
     * TextView.setTextSize.
     */
    public void setTextSizeAt(int unit, float size) {
        this.textView.setTextSize(unit, size);
    }

    public void setTypefaceStyle(Typeface tf, int style) {
        this.textView.setTypeface(tf, style);
    }

    /**
     * Extra spacing comes first, then the multiplier, matching TextView's argument order.
     */
    public void setLineSpacingValues(float add, float mult) {
        this.textView.setLineSpacing(add, mult);
    }
}
