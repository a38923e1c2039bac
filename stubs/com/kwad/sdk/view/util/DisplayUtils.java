// Stand-in for the Kuaishou ad SDK class DisplayUtils (members from its callers).
package com.kwad.sdk.view.util;

public class DisplayUtils {
    public DisplayUtils() {
    }
    public static int dip2px(int p0, float dp) { return 0; }
    public static int dip2px(java.lang.Object context, float dp) { return 0; }
}
