// Stand-in for the GDT SDK's screen class check.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.res.Configuration;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class DeviceScreenInfo {

    /**
     * True when the screen is of the large or extra-large size class; false before the SDK starts.
     */
    public static boolean isLargeScreen() {
        Context context = ServiceLocator.getInstance().getAppContext();
        if (context == null) {
            return false;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The screen's size class (small 1 to extra-large 4), 0 before the SDK starts.
     */
    public static int getScreenType() {
        Context context = ServiceLocator.getInstance().getAppContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
