// Stand-in for the GDT dynamic-layout shape painter: clip, fill and border of a (rounded) rectangle inset by the stroke.
package com.qq.e.dl.j;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class ShapeRenderer {

    private static Path path(int width, int height, float inset, int[] radii) {
        Path path = new Path();
        RectF rect = new RectF(inset, inset, width - inset, height - inset);
        if (radii == null || radii.length == 0) {
            path.addRect(rect, Path.Direction.CW);
            return path;
        }
        float[] corners = new float[8];
        for (int i = 0; i < 4; i++) {
            float r = radii[Math.min(i, radii.length - 1)];
            corners[2 * i] = r;
            corners[2 * i + 1] = r;
        }
        path.addRoundRect(rect, corners, Path.Direction.CW);
        return path;
    }

    public static void clip(Canvas canvas, int width, int height, int strokeWidth, int[] radii) {
        canvas.clipPath(path(width, height, 0, radii));
    }

    public static void drawFill(Canvas canvas, Paint paint, int width, int height, int strokeWidth, int[] radii) {
        canvas.drawPath(path(width, height, strokeWidth, radii), paint);
    }

    public static void drawBorder(Canvas canvas, Paint paint, int width, int height, int strokeWidth, int[] radii) {
        canvas.drawPath(path(width, height, strokeWidth / 2f, radii), paint);
    }

    /** Fills the rectangle from (left, top) to (width, height), inset by the stroke, with corner radii rx and ry. */
    public static void drawRoundRect(Canvas canvas, Paint paint, float width, float height, float left, float top,
                                     float rx, float strokeWidth, float ry) {
        RectF rect = new RectF(left + strokeWidth, top + strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawRoundRect(rect, rx, ry, paint);
    }
}
