// Stand-in for the Turing risk SDK's display info collector.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayInfo {
    public static String read(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density + "," + metrics.xdpi + "," + metrics.ydpi;
    }
}
