// Stand-in for the vivo ad SDK's Lottie animatable properties (keys compared by identity).
package com.vivo.mobilead.lottie;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public interface LottieProperty {
    Integer OPACITY = 4;
    Float STROKE_WIDTH = 2f;
    ColorFilter COLOR_FILTER = new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP);
}
