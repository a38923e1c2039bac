/*
 * Draws a view's background shape in two passes. draw paints an optional shadow, then a fill
 * colour or gradient, clipped to rounded corners only when there is no shadow. drawStroke paints
 * the border and then any added decorators, such as a touch trail. Setters store the new value and
 * return true when the change needs a redraw, so callers can skip invalidation. The gradient
 * shader is cached and rebuilt only when its parameters or the drawing size change.
 */
package com.qq.e.dl.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.qq.e.dl.j.ShapeRenderer;
import com.qq.e.dl.style.shader.ShaderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShapeDrawer implements CanvasDecorator {

    /**
     * setGradientParams compares the first four entries; ShaderFactory receives the whole array.
     */
    public Object[] gradientParams = null;
    public Paint fillPaint;
    public int fillColor = 0;
    /**
     * Holds at least four entries; the shadow pass uses the first two as the x and y corner radii.
     */
    public int[] cornerRadii = null;
    public int strokeWidth = 0;
    public Paint strokePaint;
    private Shader shader;
    private int lastWidth;
    private int lastHeight;
    /**
     * Set by setGradientParams and cleared once the shader has been applied in draw.
     */
    private boolean shaderDirty = false;
    public int strokeColor = Color.BLACK;
    /**
     * Read as dx, dy, blur radius and colour for Paint.setShadowLayer.
     */
    private int[] shadowParams;
    private List<CanvasDecorator> decorators;

    /**
     * Extra layers, such as a gesture's touch path, drawn above the border.
     */
    public void addDecorator(CanvasDecorator decorator) {
        if (decorators == null) {
            decorators = new ArrayList<CanvasDecorator>(2);
        }
        decorators.add(decorator);
    }

    public boolean hasContent() {
        // Color.TRANSPARENT is 0, so a drawer with nothing set reports no content.
        return fillColor != Color.TRANSPARENT ||
                strokeWidth != 0 ||
                cornerRadii != null || gradientParams != null || shadowParams != null;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (cornerRadii != null && shadowParams == null) {
            ShapeRenderer.clip(canvas, width, height, strokeWidth, cornerRadii);
        }
        if (shadowParams != null) {
            Paint shadowPaint = new Paint();
            shadowPaint.setShadowLayer(shadowParams[2], shadowParams[0], shadowParams[1], shadowParams[3]);
            RectF rect = new RectF(0, 0, width, height);
            if (cornerRadii != null) {
                canvas.drawRoundRect(rect, cornerRadii[0], cornerRadii[1], shadowPaint);
            } else {
                canvas.drawRect(rect, shadowPaint);
            }
        }
        if (gradientParams != null || fillColor != Color.TRANSPARENT) {
            if (fillPaint == null) {
                fillPaint = new Paint();
                fillPaint.setAntiAlias(true);
            }
            if (gradientParams != null) {
                // The shader is rebuilt only on a parameter or size change, which keeps
                // ShaderFactory off the per-frame path. lastWidth and lastHeight hold the size the
                // cached shader was built for.
                if (shader == null || shaderDirty || lastWidth != width || lastHeight != height) {
                    shader = ShaderFactory.create(gradientParams, width, height);
                }
                fillPaint.setShader(shader);
                shaderDirty = false;
            } else {
                // The shader is cleared so a plain colour shows after a gradient is removed.
                fillPaint.setShader(null);
                fillPaint.setColor(fillColor);
            }
            lastWidth = width;
            lastHeight = height;
            ShapeRenderer.drawFill(canvas, fillPaint, width, height, strokeWidth, cornerRadii);
        }
    }

    @Override
    public void drawStroke(Canvas canvas, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (strokeWidth <= 0) {
            // Decorators are drawn even when there is no border, and always above it.
            drawDecorators(canvas, width, height);
            return;
        }
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
        }
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        ShapeRenderer.drawBorder(canvas, strokePaint, width, height, strokeWidth, cornerRadii);
        drawDecorators(canvas, width, height);
    }

    private void drawDecorators(Canvas canvas, int width, int height) {
        if (decorators == null) {
            return;
        }
        for (CanvasDecorator decorator : decorators) {
            decorator.draw(canvas, width, height);
            decorator.drawStroke(canvas, width, height);
        }
    }

    public boolean setFillColor(int fillColor) {
        if (fillColor == this.fillColor) {
            return false;
        }
        this.fillColor = fillColor;
        // A gradient hides the fill colour, so the new colour is stored but no redraw is reported.
        return gradientParams == null; // 有渐变就不画了
    }

    public boolean setCornerRadii(int[] cornerRadii) {
        if (cornerRadii == null || cornerRadii.length < 4 || cornerRadii == this.cornerRadii) {
            return false;
        }

        if (this.cornerRadii == null) {
            // The first array is kept by reference, and later calls write into it.
            this.cornerRadii = cornerRadii;
            return true;
        } else {
            boolean cornerChanged = false;
            for (int i = 0; i < 4; i++) {
                // Negative entries keep the current radius: stored {8,8,8,8} with {-1,12,-1,8}
                // becomes {8,12,8,8} and returns true.
                if (cornerRadii[i] >= 0 && cornerRadii[i] != this.cornerRadii[i]) {
                    this.cornerRadii[i] = cornerRadii[i];
                    cornerChanged = true;
                }
            }
            return cornerChanged;
        }
    }

    public boolean setGradientParams(Object[] gradientParams) {
        if (gradientParams == this.gradientParams) {
            return false;
        }
        if (this.gradientParams != null && gradientParams != null) {
            for (int i = 0; i < 4; i++) {
                // Arrays are compared by content and other entries by reference; both arrays need
                // at least four entries.
                if (this.gradientParams[i] instanceof int[]) {
                    if (!Arrays.equals((int[]) this.gradientParams[i], (int[]) gradientParams[i])) {
                        shaderDirty = true;
                        break;
                    }
                } else if (this.gradientParams[i] instanceof float[]) {
                    if (!Arrays.equals((float[]) this.gradientParams[i], (float[]) gradientParams[i])) {
                        shaderDirty = true;
                        break;
                    }
                } else {
                    if (this.gradientParams[i] != gradientParams[i]) {
                        shaderDirty = true;
                        break;
                    }
                }
            }
        } else {
            // Switching to or from null always needs a new shader.
            shaderDirty = true;
        }
        this.gradientParams = gradientParams;
        // Returns the pending flag, so it stays true while an earlier change has not yet been
        // drawn.
        return shaderDirty;
    }


    public boolean setStrokeColor(int strokeColor) {
        if (strokeColor == this.strokeColor) {
            return false;
        }

        this.strokeColor = strokeColor;
        return true;
    }

    public boolean setShadow(int[] shadowParams) {
        // Compared by reference only, so an equal but new array counts as a change.
        if (this.shadowParams == shadowParams) {
            return false;
        }
        this.shadowParams = shadowParams;
        return true;
    }

    public boolean setStrokeWidth(int strokeWidth) {
        if (strokeWidth == this.strokeWidth) {
            return false;
        }
        this.strokeWidth = strokeWidth;
        return true;
    }
}
