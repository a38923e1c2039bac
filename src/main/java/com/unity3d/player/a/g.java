package com.unity3d.player.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;

import com.common.decrypt_string;

/**
 * A view displaying a scaled image.
 */
public final class g extends View {
    /**
     * Source bitmap as decoded from the resources.
     */
    public Bitmap d;

    /**
     * Bitmap scaled to the current view size.
     */
    public Bitmap e;

    /**
     * Background color to display around the image.
     */
    public int c = Color.BLACK;

    /**
     * Image scaling mode to use.
     */
    public final int a;

    /**
     * The resource ID of the image to display, 0 if there is none.
     */
    public final int b;

    /**
     * Creates a new view displaying an image.
     */
    public g(Context context, int scaleMode) {
        super(context);

        this.a = scaleMode;

        // Resolves the image resource by name at runtime, so 0 means the package has no such
        // resource and nothing is drawn.
        b = getResources().getIdentifier(
                decrypt_string.decrypt(new int[]{39913, 156, 135, 128, 157, 144, 182, 154, 157, 136,
                        157, 128, 138, 182, 154, 153, 133, 136, 154, 129}),
                decrypt_string.decrypt(new int[]{48709, 33, 55, 36, 50, 36, 39, 41, 32}),
                getContext().getPackageName());

        // Requests a layout pass so onLayout runs and the bitmap gets decoded and scaled.
        if (b != 0) {
            forceLayout();
        }

        // If the app has a specific background color, use it.
        int color = getResources().getIdentifier(
                decrypt_string.decrypt(new int[]{39887, 188, 187, 174, 187, 166, 172,
                        156, 191, 163, 174, 188, 167, 156, 172, 189, 170, 170, 161, 141, 174, 172, 164, 168, 189, 160, 186, 161,
                        171, 140, 160, 163, 160, 189}),
                decrypt_string.decrypt(new int[]{23402, 9, 5, 6, 5, 24}),
                getContext().getPackageName());
        if (color != 0) {
            // The theme-aware getColor overload needs API 23 or later.
            c = getResources().getColor(color, getContext().getTheme());
        }

        // Applied at once, so the view shows the plain color before the first layout and when
        // there is no image.
        setBackgroundColor(c);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleanup both bitmaps
        if (d != null) {
            // Recycling frees the pixel memory at once; both fields are nulled so a later layout
            // decodes afresh instead of touching a recycled bitmap.
            d.recycle();
            d = null;
        }

        if (e != null) {
            e.recycle();
            e = null;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With no image resource, the background stays the plain color set in the constructor.
        if (b == 0) return;
        if (d == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false; // We want to control the scaling.
            // The decoded source is kept and reused across layouts; only the scaled copy is
            // rebuilt.
            d = BitmapFactory.decodeResource(getResources(), b, options);
        }

        // The size of the image
        int Ix = d.getWidth();
        int Iy = d.getHeight();

        // The size of what we're going to show the image located onto
        int Ox = getWidth();
        int Oy = getHeight();

        // A zero size would give a zero or infinite ratio and an invalid bitmap size for
        // createScaledBitmap.
        if (Ox == 0 || Oy == 0) return; // Bail on invalid target size

        // We have two aspect ratios; To decide how to scale we need to see if we've got
        // the bars on the top/bottom, or right/left.
        float target = (float) Ix / Iy;    // Image aspect ratio
        float actual = (float) Ox / (float) Oy;    // View aspect ratio

        boolean black_bars_height;
        // A view that is relatively taller than the image, or equal, leaves bars above and below
        // when fitted to width. For a 1000x500 image (2.0) in a 1080x1920 view (0.5625), this is
        // true.
        if (actual <= target) {
            black_bars_height = true;
        } else {
            black_bars_height = false;
        }

        // Maps the scale mode to a branch; any result other than 0, 1 or 2 keeps the source size
        // unscaled.
        switch (com.unity3d.player.a.a.a(a)) {
            case 0:
                // Only shrink the image where it does not fit
                if (Ox < Ix) {
                    // Shrinks to the view width with the image ratio kept. For a 2000x1000 image
                    // in a 1080-wide view, Iy = 540.
                    Iy = (int) ((float) Ox / target);
                    Ix = Ox;
                }
                // Checked after the width step, so the height limit applies to the already reduced
                // size.
                if (Oy < Iy) {
                    Ix = (int) ((float) Oy * target);
                    Iy = Oy;
                }
                break;
            case 1:
            case 2:
                // The XOR swaps the fitted side when a is 3, so that mode fills the view and crops
                // instead of showing bars.
                if (black_bars_height ^ (a == 3)) {
                    Iy = (int) ((float) Ox / target);
                    Ix = Ox;
                } else {
                    Ix = (int) ((float) Oy * target);
                    Iy = Oy;
                }
                break;
        }
        if (e != null) {
            // Same target size as last time: the current scaled bitmap and background stay in
            // place.
            if (e.getWidth() == Ix && e.getHeight() == Iy) {
                return;
            } else if (e != d) {
                e.recycle();
                e = null;
            }
        }

        e = Bitmap.createScaledBitmap(d, Ix, Iy, true);
        // Marks the bitmap with the screen density so BitmapDrawable draws it at its pixel size
        // without rescaling.
        e.setDensity(getResources().getDisplayMetrics().densityDpi);

        BitmapDrawable image = new BitmapDrawable(getResources(), e);
        ColorDrawable background = new ColorDrawable(c);

        // The color layer fills the area not covered by the centered image.
        LayerDrawable display = new LayerDrawable(new Drawable[]{background, image});
        image.setGravity(Gravity.CENTER);

        setBackground(display);
    }
}
