// Stand-in for the Pangle SDK's AppUtils.
package com.bytedance.sdk.component.utils;

public class AppUtils {
    public static long getRecordSpan(Context a0) {
        return 0L;
    }

    public static class Context {

    }
}
