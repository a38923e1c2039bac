// Stand-in for the mediation SDK's core BannerSizeUtils.
package com.valnezo.mediationsdk;

public class BannerSizeUtils {
    // Adaptive height of a banner of the given width: 90 from tablet width (728), 50 below.
    public static int getAdaptiveHeight(int width) {
        return width >= 728 ? 90 : 50;
    }

    // Adds the size's label and dimensions to an event's data.
    public static void addSizeData(java.util.Map<String, Object> data, ISBannerSize size) {
        if (size != null) {
            data.put("bannerAdSize", size.getDescription() + "," + size.getWidth() + "x" + size.getHeight());
        }
    }
}
