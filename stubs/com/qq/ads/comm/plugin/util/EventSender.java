// Stand-in for the GDT SDK's report helper that supplies the screen size for events.
package com.qq.ads.comm.plugin.util;

import android.util.DisplayMetrics;
import android.util.Pair;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class EventSender {

    /**
     * Width and height in pixels of the SDK context's display; 0 and 0 before the SDK starts.
     */
    public static Pair<Integer, Integer> getScreenSize() {
        if (ServiceLocator.getInstance().getContext() == null) {
            return new Pair<>(0, 0);
        }
        DisplayMetrics metrics = ServiceLocator.getInstance().getContext().getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
