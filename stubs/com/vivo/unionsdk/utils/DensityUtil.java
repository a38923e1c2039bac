// Stand-in for the vivo union SDK's dp/px converter.
package com.vivo.unionsdk.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
