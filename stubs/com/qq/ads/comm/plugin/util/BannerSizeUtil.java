// Stand-in for the GDT SDK's helper that gives an express ad's size in dp.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.util.Pair;

import com.qq.e.ads.nativ.ADSize;

public class BannerSizeUtil {

    /** Full width becomes the screen width; a set width and any height are kept as given. */
    public static Pair<Integer, Integer> calculateBannerSize(ADSize size, Context context) {
        int width = size == null ? ADSize.FULL_WIDTH : size.getWidth();
        int height = size == null ? ADSize.AUTO_HEIGHT : size.getHeight();
        if (width <= 0) {
            width = DensityUtil2.px2dp(context, DensityUtil2.getScreenWidth(context));
        }
        return new Pair<Integer, Integer>(width, height);
    }
}
