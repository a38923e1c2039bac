// Stand-in for the mediation SDK's core BannerSizeUtils.
package com.valnezo.mediationsdk;

public class BannerSizeUtils {
    // Adaptive height of a banner of the given width: 90 from tablet width (728), 50 below.
    public static int getAdaptiveHeight(int width) {
        return width >= 728 ? 90 : 50;
    }
}
