// Stand-in for the vivo ad SDK's Lottie drawing helpers (matrix scale, trimming a path).
package com.vivo.mobilead.lottie.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public class Utils {
    private static final float INV_SQRT_2 = (float) (Math.sqrt(2) / 2.0);

    /** The length a unit diagonal gets through the matrix, over its own length. */
    public static float getScale(Matrix matrix) {
        float[] points = {0, 0, INV_SQRT_2, INV_SQRT_2};
        matrix.mapPoints(points);
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        return (float) Math.hypot(dx, dy);
    }

    /** Whether the matrix flattens one axis to nothing. */
    public static boolean hasZeroScaleAxis(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (values[Matrix.MSCALE_X] == 0 && values[Matrix.MSKEW_Y] == 0)
                || (values[Matrix.MSCALE_Y] == 0 && values[Matrix.MSKEW_X] == 0);
    }

    /** Keeps the part of the path between start and end (fractions of its length, shifted by offset). */
    public static void applyTrimPathIfNeeded(Path path, float startValue, float endValue, float offsetValue) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (startValue == 1f && endValue == 0f) {
            return;
        }
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01) {
            return;
        }
        float start = length * startValue + offsetValue;
        // Lottie wraps a part past the end onto the path's start; this stub cuts it off.
        float end = Math.min(length * endValue + offsetValue, length);
        Path trimmed = new Path();
        if (start < end) {
            measure.getSegment(start, end, trimmed, true);
        }
        path.set(trimmed);
    }
}
