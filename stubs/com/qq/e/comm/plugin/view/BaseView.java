// Stand-in for the GDT SDK's progress view: draws the filled share of its width in rounded corners.
package com.qq.e.comm.plugin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BaseView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private float cornerRadius;
    private boolean animated;

    public BaseView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setAnimationEnabled(boolean enabled) {
        setAnimated(enabled);
    }

    /**
     * The first colour of a parsed colour list fills the progress; other entries are not drawn.
     */
    public void setColors(Object[] colors) {
        if (colors != null && colors.length > 0 && colors[0] instanceof int[] && ((int[]) colors[0]).length > 0) {
            paint.setColor(((int[]) colors[0])[0]);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (max <= 0 || progress <= 0) {
            return;
        }
        rect.set(0, 0, getWidth() * Math.min(progress, max) / (float) max, getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private int textStyle;

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }
}
