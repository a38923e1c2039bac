// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.component.adexpress.util;

public class UiUtils {
    public UiUtils() {
    }
    public static String getLocaleKey(android.content.Context context) {
        java.util.Locale locale = context == null ? java.util.Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }
    public static int pxToDp(android.content.Context context, int px) {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
