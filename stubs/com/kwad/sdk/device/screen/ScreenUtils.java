// Stand-in for the Kuaishou ad SDK class ScreenUtils (members from its callers).
package com.kwad.sdk.device.screen;

public class ScreenUtils {
    public ScreenUtils() {
    }
    public static int getScreenHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
