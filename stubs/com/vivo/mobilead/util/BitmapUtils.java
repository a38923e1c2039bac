// Stand-in for the vivo ad SDK's bitmap helpers (scale down and blur a material image).
package com.vivo.mobilead.util;

import android.graphics.Bitmap;

public class BitmapUtils {
    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    /** A copy scaled to the given size (at least 1x1); null for a missing or recycled bitmap. */
    public static Bitmap compress(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** Blurs by scaling down by the factor and back up; the result goes to the callback. */
    public static void blur(Bitmap bitmap, float factor, int radius, BitmapCallback callback) {
        if (bitmap == null || bitmap.isRecycled()) {
            callback.onFail();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width / factor)),
                Math.max(1, (int) (height / factor)), true);
        callback.onSuccess(Bitmap.createScaledBitmap(small, width, height, true));
    }

    public static void blurBitmap(Bitmap bitmap, float factor, int radius, BitmapUtils.BitmapCallback callback) {
        blur(bitmap, factor, radius, callback);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return compress(bitmap, width, height);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return compress(bitmap, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return compress(bitmap, width, height);
    }
}
