// Stand-in for the Kuaishou ad SDK class ViewUtils (members from its callers).
package com.kwad.sdk.utils;

public class ViewUtils {
    public ViewUtils() {
    }
    public static boolean isVisibleByPercent(android.view.View view, int threshold) { return false; }
}
