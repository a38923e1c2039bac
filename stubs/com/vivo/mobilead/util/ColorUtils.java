// Stand-in for the vivo ad SDK's colour parse helper (falls back to black on a bad value).
package com.vivo.mobilead.util;

import android.graphics.Color;

public class ColorUtils {

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
