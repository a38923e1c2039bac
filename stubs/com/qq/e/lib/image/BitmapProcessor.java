// Stand-in for the GDT image library's colour sampler: the average colour of a bitmap, read every sampleSize pixels.
package com.qq.e.lib.image;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapProcessor {

    public static int process(Bitmap bitmap, int sampleSize) {
        int step = Math.max(1, sampleSize);
        long a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int c = bitmap.getPixel(x, y);
                a += Color.alpha(c);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        return n == 0 ? 0 : Color.argb((int) (a / n), (int) (r / n), (int) (g / n), (int) (b / n));
    }
}
