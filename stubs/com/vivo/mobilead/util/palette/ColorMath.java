// Stand-in for the vivo ad SDK's palette colour helpers (HSL conversion, contrast, alpha).
package com.vivo.mobilead.util.palette;

import android.graphics.Color;

final class ColorMath {

    private ColorMath() {
    }

    static void rgbToHsl(int r, int g, int b, float[] outHsl) {
        final float rf = r / 255f;
        final float gf = g / 255f;
        final float bf = b / 255f;
        final float max = Math.max(rf, Math.max(gf, bf));
        final float min = Math.min(rf, Math.min(gf, bf));
        final float deltaMaxMin = max - min;
        float h;
        float s;
        float l = (max + min) / 2f;
        if (max == min) {
            h = s = 0f;
        } else {
            if (max == rf) {
                h = ((gf - bf) / deltaMaxMin) % 6f;
            } else if (max == gf) {
                h = ((bf - rf) / deltaMaxMin) + 2f;
            } else {
                h = ((rf - gf) / deltaMaxMin) + 4f;
            }
            s = deltaMaxMin / (1f - Math.abs(2f * l - 1f));
        }
        h = (h * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }
        outHsl[0] = Math.max(0f, Math.min(h, 360f));
        outHsl[1] = Math.max(0f, Math.min(s, 1f));
        outHsl[2] = Math.max(0f, Math.min(l, 1f));
    }

    static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** Returns the lowest alpha of the foreground reaching the ratio on the opaque background, or -1. */
    static int calculateMinimumAlpha(int foreground, int background, float minContrastRatio) {
        final int opaque = setAlphaComponent(foreground, 255);
        if (calculateContrast(opaque, background) < minContrastRatio) {
            return -1;
        }
        int minAlpha = 0;
        int maxAlpha = 255;
        for (int i = 0; i <= 10 && (maxAlpha - minAlpha) > 1; i++) {
            final int testAlpha = (minAlpha + maxAlpha) / 2;
            final int testForeground = compositeColors(setAlphaComponent(foreground, testAlpha), background);
            if (calculateContrast(testForeground, background) < minContrastRatio) {
                minAlpha = testAlpha;
            } else {
                maxAlpha = testAlpha;
            }
        }
        return maxAlpha;
    }

    private static double calculateContrast(int foreground, int background) {
        final double luminance1 = calculateLuminance(foreground) + 0.05;
        final double luminance2 = calculateLuminance(background) + 0.05;
        return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
    }

    private static double calculateLuminance(int color) {
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color))
                + 0.0722 * linear(Color.blue(color));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c < 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static int compositeColors(int foreground, int background) {
        final float alpha = Color.alpha(foreground) / 255f;
        final int r = Math.round(Color.red(foreground) * alpha + Color.red(background) * (1 - alpha));
        final int g = Math.round(Color.green(foreground) * alpha + Color.green(background) * (1 - alpha));
        final int b = Math.round(Color.blue(foreground) * alpha + Color.blue(background) * (1 - alpha));
        return Color.rgb(r, g, b);
    }
}
