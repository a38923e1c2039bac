// Stand-in for the Pangle ad SDK class ResourceHelper (members from its callers).
package com.bytedance.sdk.component.utils;

public class ResourceHelper {
    public ResourceHelper() {
    }
    public static int getColor(android.content.Context p0, String p1) {
        if (p0 == null) return 0;
        int id = p0.getResources().getIdentifier(p1, "color", p0.getPackageName());
        return id == 0 ? 0 : p0.getResources().getColor(id, null);
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context p0, String p1) { return null; }
    public static android.content.res.Resources getResources(android.content.Context p0) { return p0 == null ? null : p0.getResources(); }
    public static String getString(Object p0, String p1) { return null; }
    public static String getString(android.content.Context p0, String p1) { return null; }
}
