/*
 * Draws a horizontal progress bar: a track rectangle fills the whole view, and a progress
 * rectangle on top of it is as wide as the view times progress/maxProgress. Optional corner radii
 * clip the whole drawing to a rounded rectangle. Gradient colors become a shader on the progress
 * paint the first time onDraw runs with them set. roundCorners rounds the leading end of a partly
 * filled bar. setProgress and setProgressColor request a redraw; the other setters take effect
 * only on the next draw.
 */
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.j.ShapeRenderer;
import com.qq.e.dl.style.shader.ShaderFactory;

import java.util.Arrays;

public class BaseView extends View {

    private final Paint progressPaint;
    private final Paint trackPaint;
    //最大进度
    private int maxProgress = 100;
    //已完成的进度

    private int progress;
    /**
     * Eight values, one x/y pair per corner as Path.addRoundRect expects; null means onDraw
     * applies no clip.
     */
    private float[] radii;
    /**
     * Built once from gradientColors and then kept, so later size changes or new colors do not
     * rebuild it.
     */
    private Shader tmpShader;
    /**
     * Shared by the clip path and by every drawRect call, so its bounds are overwritten several
     * times in each onDraw.
     */
    private final RectF rect = new RectF();
    private Object[] gradientColors;
    private final Path clipPath;
    private boolean roundCorners;


    public BaseView(Context context) {
        super(context);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPath = new Path();
        roundCorners = false;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        trackPaint.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{1349,102,33,125,33,125,33,125})));
        progressPaint.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{24610,1,17,19,26,23,100,97})));
    }

    public void setCornerRadius(float radius) {
        if (radii == null) {
            radii = new float[8];
        }
        // Every entry gets the same radius, so all corners are rounded equally; the array is
        // allocated once and refilled on later calls.
        Arrays.fill(radii, radius);
    }

    public void setProgress(int newProgress) {
        // An unchanged value returns early without a redraw.
        if (newProgress == progress) {
            return;
        }
        // Clamped to 0..maxProgress.
        if (newProgress <= 0) {
            progress = 0;
        } else if (newProgress >= maxProgress) {
            progress = maxProgress;
        } else {
            progress = newProgress;
        }
        postInvalidate();
    }

    public void setRoundCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

    public void setGradientColors(Object[] colors) {
        this.gradientColors = colors;
    }

    public void setProgressColor(int color) {
        this.progressPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Does not re-clamp the stored progress or request a redraw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(0, 0, w, h);
        // The path is rebuilt from the current size on each draw and reset at the end of onDraw,
        // so addRoundRect does not pile up shapes across frames.
        if (radii != null) {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);

        if (progress >= 0) {
            // Example: progress 30 of 100 gives 0.3, so on a 200-pixel-wide view the bar is 60
            // pixels wide.
            final float progressRate = (float) progress / maxProgress;

            if (gradientColors != null && tmpShader == null) {
                tmpShader =
                        ShaderFactory.create(gradientColors, w, h);
                progressPaint.setShader(tmpShader);
            }


            // The track is drawn first and the progress over it; the other order would hide the
            // progress.
            drawRect(canvas, w, h, trackPaint);
            drawProgress(canvas, w * progressRate, h);
        }
        clipPath.reset();
    }

    private void drawProgress(Canvas canvas, float width, float height) {
        if (roundCorners) {
            int currentProgress = progress;
            // Only a partial fill with roundCorners takes the ShapeRenderer path; 0 and 100 fall
            // through to a plain rectangle.
            if (currentProgress > 0 && currentProgress < 100) {
                // 进度未满时绘制圆角矩形
                float rx = height / 2, ry = height / 2;
                ShapeRenderer.drawRoundRect(
                        canvas,
                        progressPaint,
                        width,
                        height,
                        0,
                        0,
                        rx,
                        0,
                        ry
                );
                return;
            }
        }
        drawRect(canvas, width, height, progressPaint);
    }

    private void drawRect(Canvas canvas, float w, float h, Paint paint) {
        // Reuses the shared rect; the clip has already been applied by the time this runs, so
        // overwriting it is harmless.
        rect.set(0, 0, w, h);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so the color goes to the track paint instead of the view background; no
        // redraw is requested.
        trackPaint.setColor(color);
    }
}
