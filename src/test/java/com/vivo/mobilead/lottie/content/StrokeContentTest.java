package com.vivo.mobilead.lottie.content;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.vivo.mobilead.lottie.LottieDrawable;
import com.vivo.mobilead.lottie.LottieProperty;
import com.vivo.mobilead.lottie.model.animatable.AnimatableFloatValue;
import com.vivo.mobilead.lottie.model.animatable.AnimatableIntegerValue;
import com.vivo.mobilead.lottie.model.layer.BaseLayer;
import com.vivo.mobilead.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A stroke draws with its animated width scaled by the matrix and its opacity applied to the parent's alpha. */
@RunWith(RobolectricTestRunner.class)
public class StrokeContentTest {
    /**
     * A real 20x20 bitmap backs the canvas so that draw runs fully.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
    private final LottieDrawable drawable = new LottieDrawable();
    private int invalidations;

    /**
     * StrokeContent needs a name. This subclass passes opacity and width as fixed animated values.
     */
    private static class Stroke extends StrokeContent {
        Stroke(LottieDrawable drawable, int opacity, float width) {
            super(drawable, new BaseLayer(), Paint.Cap.ROUND, Paint.Join.ROUND, 4f,
                    new AnimatableIntegerValue(opacity), new AnimatableFloatValue(width),
                    Collections.emptyList(), null);
        }

        @Override
        public String getName() {
            return "stroke";
        }
    }

    @Test
    public void widthFollowsMatrixScaleAndOpacityScalesParentAlpha() {
        Stroke stroke = new Stroke(drawable, 50, 3f);
        Matrix matrix = new Matrix();
        matrix.setScale(2f, 2f);

        stroke.draw(canvas, matrix, 255);

        // Width 3 scaled by 2 gives 6. Opacity 50 of parent alpha 255 gives 127.5, which comes out
        // as 127.
        assertEquals(6f, stroke.paint.getStrokeWidth(), 0.001f);
        assertEquals(127, stroke.paint.getAlpha());
    }

    // A drawable holds its callback weakly: the test keeps it.
    private final Drawable.Callback callback = new Drawable.Callback() {
        @Override public void invalidateDrawable(Drawable who) { invalidations++; }
        @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {}
        @Override public void unscheduleDrawable(Drawable who, Runnable what) {}
    };

    @Test
    public void widthCallbackRedrawsHostAndFlattenedMatrixDrawsNothing() {
        // The host callback is set first, because the invalidation it counts happens when the
        // value callback is added.
        drawable.setCallback(callback);
        Stroke stroke = new Stroke(drawable, 100, 3f);
        stroke.draw(canvas, new Matrix(), 255);

        stroke.addValueCallback(LottieProperty.STROKE_WIDTH, new LottieValueCallback<>(5f));
        Matrix flat = new Matrix();
        // A zero x-scale flattens the matrix. The draw then leaves the paint alone, so the width
        // stays at 3 from the earlier draw.
        flat.setScale(0f, 1f);
        stroke.draw(canvas, flat, 255);

        assertEquals(1, invalidations);
        assertEquals(3f, stroke.paint.getStrokeWidth(), 0.001f);
        // An ordinary matrix picks up the callback's width of 5.
        stroke.draw(canvas, new Matrix(), 255);
        assertEquals(5f, stroke.paint.getStrokeWidth(), 0.001f);
    }
}
