/*
 * Draws a rotating loading ring. start posts a task that advances the angle by 10 degrees every 20
 * ms and requests a redraw. onDraw strokes a 359-degree arc from that angle with a sweep gradient.
 * stop clears the running flag and removes the queued task, after which onDraw draws nothing.
 */
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.View;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.DensityUtil2;

public class SpinnerView extends View {

    private Paint paint;

    private int strokeWidth = DensityUtil2.dp2px(getContext().getApplicationContext(), 4);

    private RectF arcRect;

    private SweepGradient gradient;

    private Matrix matrix;

    /**
     * Stays within 0..350 in steps of 10, so a full turn takes 36 ticks, about 720 ms at 20 ms
     * each.
     */
    private int angle = 0;

    private boolean running;

    /**
     * Reschedules itself only while running, so clearing the flag ends the loop even if one tick
     * is already queued.
     */
    public Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            angle += 10;
            angle %= 360;
            if (running) {
                postInvalidate();
                postDelayed(rotateTask, 20);
            }
        }
    };

    public SpinnerView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);//圆弧的宽度
        matrix = new Matrix();
        arcRect = new RectF();
    }

    public void start() {
        // Prevents posting a second task, which would make two ticks per interval and double the
        // rotation speed.
        if (running) {
            return;
        }
        running = true;
        post(rotateTask);
    }

    public void stop() {
        running = false;
        // Removes a queued tick so no further redraw is scheduled after stopping.
        removeCallbacks(rotateTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Created once from the first measured center and kept afterwards; it blends from color 0,
        // fully transparent, to the highlight color around the center.
        if (gradient == null) {//渐变
            int hightLightColor = Color.parseColor(decrypt_string.decrypt(new int[]{15165,30,123,123,126,14,126,9,126,8}));
            gradient = new SweepGradient(width / 2, height / 2, new int[]{0, hightLightColor}, null);
        }
        gradient.setLocalMatrix(matrix);
        matrix.setRotate(angle, width / 2, height / 2);
        paint.setShader(gradient);
        arcRect.left = arcRect.top = strokeWidth;
        arcRect.right = arcRect.bottom = width - strokeWidth;
        // Sweeps 359 degrees from the current angle, so the nearly full ring turns together with
        // the angle.
        canvas.drawArc(arcRect, angle, 359, false, paint);//绘制圆弧
    }
}
