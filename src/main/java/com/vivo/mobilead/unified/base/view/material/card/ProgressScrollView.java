/*
 * Reveals its children like an unrolling scroll. Each draw clips the canvas to a horizontal band
 * centred vertically, whose height grows as progress goes from 0 to 1. A background drawable is
 * painted inside the band before the children, and an edge drawable is painted over the band's top
 * and bottom after them. startProgressAnimation moves progress to 1 and notifies the listener
 * given through setAnimatorListener.
 */
package com.vivo.mobilead.unified.base.view.material.card;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;

import com.common.decrypt_string;
import com.vivo.mobad.R;
import androidx.annotation.FloatRange;
import com.vivo.mobilead.util.DrawableUtils;

public class ProgressScrollView extends AnimationHolder {
    /**
     * Reused on every draw to hold the current band, so drawing does not allocate a Rect.
     */
    private final Rect clipBounds;
    private ValueAnimator progressAnimator;
    /**
     * Fraction from 0 to 1 that sets how far the band has opened. It starts at 0, so only the
     * centre band shows until animation runs or is disabled.
     */
    private float progress;
    private final Drawable scrollDrawable;
    private final Drawable topEdge;

    public ProgressScrollView(Context context) {
        this(context, null);
    }

    public ProgressScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clipBounds = new Rect();
        this.progress = 0.0f;
        this.topEdge = DrawableUtils.getDrawable(context, decrypt_string.decrypt(new int[]{41293, 59, 36, 59, 34, 18, 32, 34, 41, 56, 33, 40, 18, 40, 53, 61, 63, 40, 62, 62, 18, 62, 46, 63, 34, 33, 33, 40, 63, 99, 61, 35, 42}));
        this.scrollDrawable = getResources().getDrawable(R.drawable.bg_novel_scroll);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save count is recorded so restoreToCount can undo the clip at the end, even though
        // clipRect itself was not preceded by save.
        int checkpoint = canvas.getSaveCount();
        int height = getHeight();
        int width = getWidth();
        int hHeight = height >> 1;
        // Example with width 400 and height 600: hHeight is 300 and scrollHeight is 24. At
        // progress 0 the band is 276 to 324. At 0.5 it is 138 to 462. At 1 it is 0 to 600, the
        // whole view.
        int scrollHeight = (int) (((float) width) * 0.06f);
        // Clip to a band around the center that opens to the full height as progress goes to 1
        this.clipBounds.top = (int) ((1.0f - this.progress) * ((float) (hHeight - scrollHeight)));
        this.clipBounds.bottom = (int) (hHeight + scrollHeight + ((float) (hHeight - scrollHeight)) * this.progress);
        this.clipBounds.left = 0;
        this.clipBounds.right = width;
        canvas.clipRect(this.clipBounds);
        // Painted before super.draw, so the scroll background sits behind the children, inside the
        // same clip.
        drawScrollBar(canvas);
        super.draw(canvas);
        // The edge drawable is drawn twice after the children, as a scrollHeight strip at the
        // band's top and again at its bottom. The strips move outward as the band opens.
        this.topEdge.setBounds(this.clipBounds.left, this.clipBounds.top, this.clipBounds.right, this.clipBounds.top + scrollHeight);
        this.topEdge.draw(canvas);
        this.topEdge.setBounds(this.clipBounds.left, this.clipBounds.bottom - scrollHeight, this.clipBounds.right, this.clipBounds.bottom);
        this.topEdge.draw(canvas);
        canvas.restoreToCount(checkpoint);
    }

    private void drawScrollBar(Canvas canvas) {
        // Insets 5% of the width on each side. A 400 px wide view gives bounds from 20 to 380.
        int padding = (int) (getWidth() * 0.05);
        this.scrollDrawable.setBounds(padding, 0, getWidth() - padding, getHeight());
        this.scrollDrawable.draw(canvas);
    }

    @Override
    public void setAnimationEnable(boolean enable) {
        super.setAnimationEnable(enable);
        if (!enable) {
            // Disabling animation opens the band fully. Since progress is then 1,
            // startProgressAnimation will not start.
            setProgress(1.0f);
        }
    }

    @Override
    public void startProgressAnimation() {
        // Starts only if no animator is running and the band is not fully open. It animates from
        // the current progress, so a cancelled reveal resumes where it stopped.
        if ((this.progressAnimator == null || !this.progressAnimator.isStarted()) && this.progress < 1.0f) {
            this.progressAnimator = ValueAnimator.ofFloat(new float[]{this.progress, 1.0f});
            this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ProgressScrollView.this.setProgress(((Float) animation.getAnimatedValue()).floatValue());
                }
            });
            // The listener stored by setAnimatorListener is attached to every new animator, so a
            // listener set before the first start still gets end callbacks.
            this.progressAnimator.addListener(this.animatorListener);
            Path path = new Path();
            // Ease curve from (0,0) to (1,1) with control points (0,0) and (0.5,0.78). The whole
            // reveal lasts 200 ms.
            path.cubicTo(0.0f, 0.0f, 0.5f, 0.78f, 1.0f, 1.0f);
            this.progressAnimator.setInterpolator(new PathInterpolator(path));
            this.progressAnimator.setDuration(200);
            this.progressAnimator.start();
        }
    }

    @Override
    public void cancelProgressAnimation() {
        if (this.progressAnimator != null) {
            // The listener is removed only after cancel, so cancelling a started animator still
            // delivers its cancel and end callbacks to that listener.
            this.progressAnimator.cancel();
            this.progressAnimator.removeListener(this.animatorListener);
            this.progressAnimator = null;
        }
    }

    @Override
    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
        // A listener set while an animator exists is added to it as well. Any earlier listener is
        // not removed from that animator.
        if (this.progressAnimator != null) {
            this.progressAnimator.addListener(listener);
        }
    }

    public void setProgress(@FloatRange(from = 0.0d, to = 1.0d) float progress) {
        this.progress = progress;
        // Invalidating makes draw recompute the clip band from the new value.
        invalidate();
    }
}
