/*
 * Draws a circular progress ring. A full track circle is drawn first. When progress is above zero,
 * a clockwise arc starts at the top and covers progress/maxProgress of 360 degrees. Both paints
 * share one 4 dp stroke width, and setProgress clamps to 0..100 before requesting a redraw.
 */
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.DensityUtil2;

/**
 * 一个圆环形进度条，从 00:00 方向开始绘制圆弧，顺时针增长，默认支持 0 ~ 100 的进度
 */
public class ProgressRingView extends View {

    //最大进度
    private int maxProgress = 100;
    //已完成的进度

    private int progress;
    private Paint trackPaint;
    private Paint progressPaint;
    private RectF arcRect;
    //画笔宽度
    private int strokeWidth = DensityUtil2.dp2px(getContext().getApplicationContext(), 4);

    public ProgressRingView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{34816,35,67,51,67,52,67,53})));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF();
    }

    public void setProgress(int newProgress) {
        if (newProgress <= 0) {
            progress = 0;
        } else if (newProgress >= 100) {
            progress = 100;
        } else {
            progress = newProgress;
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 圆形轨道
        canvas.drawCircle(width / 2, height / 2, (width / 2) - strokeWidth, trackPaint);
        // At zero only the track is shown.
        if (progress <= 0) {
            return;
        }
        // 播放进度圆弧，从 0:00 方向开始绘制顺时针画圆，故渲染的起始角度是 - π / 2
        arcRect.left = arcRect.top = strokeWidth;
        // Both axes use the width, and the inset by the stroke width matches the track radius;
        // width 100 and stroke 8 give bounds 8..92, radius 42.
        arcRect.right = arcRect.bottom = width - strokeWidth;
        // Starting at -90 degrees puts the start at the top; progress 25 of 100 sweeps 90 degrees,
        // ending at the right side.
        canvas.drawArc(arcRect, -90, ((progress / (float) maxProgress) * 360), false, progressPaint);
    }

}
