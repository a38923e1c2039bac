// Stand-in for the Pangle SDK's display helper: dp to whole pixels.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
