/*
 * Caches display size and density in static fields and converts between dp and px with them.
 * updateDisplay must run before the other methods: until then configuration and screenSize are
 * null, so the size getters and isPortrait throw NullPointerException, and density is 0, so dp2px
 * returns 0. screenSize is stored as (portrait width, portrait height) however the device is held,
 * and the getters swap it back for the current orientation.
 */
package com.qq.e.dl.j;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.common.decrypt_string;

public class ScreenUtil {

    private static Configuration configuration;
    private static Pair<Integer, Integer> screenSize;
    private static float screenDensity;

    public static int getScreenHeight() {
        // Example: a landscape display reporting 1920x1080 is stored as (1080, 1920), and in
        // landscape this returns first, 1080.
        return isPortrait() ? screenSize.second : screenSize.first;
    }

    public static int dp2px(double dp) {
        if (dp == 0) {
            return 0;
        }
        double density = screenDensity;
        // Only a negative density falls back to 1; a zero density, the value before updateDisplay,
        // is used as is.
        if (density < 0) {
            density = 1;
        }
        int pxValue;
        // Rounds half away from zero by rounding the magnitude and restoring the sign: 1.5 dp at
        // density 2.75 gives (int)(4.125 + 0.5) = 4, and -1.5 dp gives -4.
        if (dp > 0) {
            pxValue = (int) (dp * density + 0.5);
        } else {
            pxValue = -(int) ((-dp * density) + 0.5);
        }
        return pxValue;
    }

    public static void updateDisplay(Context context) {
        context = context.getApplicationContext();
        Configuration orientation = context.getResources().getConfiguration();
        // Compares by reference, so the metrics are reread only when the resources return a
        // different Configuration object from the cached one.
        if (configuration != null && orientation == configuration) {
            return;
        }
        configuration = orientation;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{63599, 24, 6, 1, 11, 0, 24}));
        Display display = wm.getDefaultDisplay();
        // getRealMetrics exists from API 17 on; older versions use getMetrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        // Swapped in landscape so that first is always the width in portrait orientation.
        screenSize = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ? new Pair<>(metrics.widthPixels, metrics.heightPixels)
                : new Pair<>(metrics.heightPixels, metrics.widthPixels);
        screenDensity = metrics.density;
    }

    public static int getScreenWidth() {
        return isPortrait() ? screenSize.first : screenSize.second;
    }

    public static int px2dp(double px) {
        if (px == 0) {
            return 0;
        }
        double density = screenDensity;
        if (density < 0) {
            density = 1;
        }
        int dpValue;
        if (px > 0) {
            // Uses the same sign-preserving rounding as dp2px: 100 px at density 3 gives
            // (int)(33.33 + 0.5) = 33.
            dpValue = (int) (px / density + 0.5);
        } else {
            dpValue = -(int) ((-px / density) + 0.5);
        }
        return dpValue;
    }

    public static boolean isPortrait() {
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

}
