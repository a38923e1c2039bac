// Stand-in for the vivo ad SDK's request counter.
package com.vivo.mobilead.util;

import java.util.concurrent.atomic.AtomicInteger;

public class ClickReporter {
    private static final AtomicInteger COUNT = new AtomicInteger();

    /** Counts one more ad request of the given type. */
    public static void record(int adType) {
        COUNT.incrementAndGet();
    }

    public static int getCount() {
        return COUNT.get();
    }

    /** Logs one click on an ad view with its coordinates. */
    public static void report(android.view.View view, com.vivo.mobilead.model.AdConvertInfo info) {
        android.util.Log.d("ClickReporter", "click " + info.rawX + "," + info.rawY + " mode " + info.clickMode);
    }

    /** Puts the clicked view into the click info. */
    public static void fillViewInfo(android.view.View view, com.vivo.mobilead.model.AdConvertInfo info) {
        info.bindView(view);
    }

    /** The clicked component's position and visible alpha, as the click report carries them. */
    public static org.json.JSONObject buildComponentInfo(android.view.View view) {
        org.json.JSONObject info = new org.json.JSONObject();
        if (view != null) {
            try {
                info.put("coordinate", com.vivo.mobilead.util.view.CoverCalculator.getViewPositionString(view));
                info.put("alpha", com.vivo.mobilead.util.view.CoverCalculator.getViewAlphaPercent(view));
            } catch (org.json.JSONException ignored) {
            }
        }
        return info;
    }
}
