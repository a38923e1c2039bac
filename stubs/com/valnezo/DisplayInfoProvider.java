// Stand-in for the mediation SDK's core display info helper.
package com.valnezo;

import android.content.Context;
import android.content.res.Configuration;

public class DisplayInfoProvider {

    public static Integer getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Integer getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getScreenSize(Context context) {
        return String.valueOf(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
    }

    public static Integer getCpuUsageValue(Context context) {
        return null;
    }

    public static boolean isAvailable(Context context) {
        return com.valnezo.mediationsdk.utils.IronSourceUtils.isNetworkConnected(context);
    }
}
