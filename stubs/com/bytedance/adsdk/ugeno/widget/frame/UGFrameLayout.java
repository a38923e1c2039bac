// Stand-in for the Pangle UGeno SDK's frame view: a FrameLayout that reports its lifecycle to its widget.
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class UGFrameLayout extends FrameLayout {
    private BaseWidget widget;

    public UGFrameLayout(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widget != null) {
            int[] specs = widget.onMeasure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(specs[0], specs[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (widget != null) {
            widget.onLayout(left, top, right, bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (widget != null) {
            widget.onLayoutChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (widget != null) {
            widget.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (widget != null) {
            widget.onDetach();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (widget != null) {
            widget.onDraw(canvas);
        }
    }
}
