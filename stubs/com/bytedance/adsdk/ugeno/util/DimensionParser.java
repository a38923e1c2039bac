// Stand-in for the Pangle UGeno SDK's dimension helper: dp/px conversion, blur and UI-thread posting.
package com.bytedance.adsdk.ugeno.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class DimensionParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** A plain number is in dp; a "px" suffix keeps pixels. Unparseable text is 0. */
    public static float parse(Context context, String value) {
        if (value == null) {
            return 0;
        }
        String text = value.trim();
        try {
            if (text.endsWith("px")) {
                return Float.parseFloat(text.substring(0, text.length() - 2));
            }
            if (text.endsWith("dp")) {
                text = text.substring(0, text.length() - 2);
            }
            return dpToPx(context, Float.parseFloat(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toPx(Context context, String value) {
        return parse(context, value);
    }

    public static float parseDimension(BaseWidget widget, float dp) {
        return dpToPx(widget.getView().getContext(), dp);
    }

    /** Box blur of the given radius on a scaled copy. */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = in[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        return blur(context, source, radius);
    }

    public static android.graphics.drawable.Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
