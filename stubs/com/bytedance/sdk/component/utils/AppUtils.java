// Stand-in for the Pangle SDK's app settings helper.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class AppUtils {
    // Age limit of the kept sensor records, in ms; 0 keeps them all.
    public static long getRecordSpan(Context context) {
        return 0L;
    }
}
