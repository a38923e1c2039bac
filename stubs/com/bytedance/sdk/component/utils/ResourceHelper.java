// Stand-in for the Pangle ad SDK class ResourceHelper (members from its callers).
package com.bytedance.sdk.component.utils;

public class ResourceHelper {
    public ResourceHelper() {
    }
    public static int getColor(android.content.Context context, String name) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? 0 : context.getResources().getColor(id, null);
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, String name) { return null; }
    public static android.content.res.Resources getResources(android.content.Context context) { return context == null ? null : context.getResources(); }
    public static String getString(Object context, String name) { return null; }
    public static String getString(android.content.Context context, String name) { return null; }
}
