// Stand-in for the Pangle ad SDK class ResourceUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public ResourceUtils() {
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context p0, String p1) {
        int id = p0.getResources().getIdentifier(p1, "drawable", p0.getPackageName());
        return id == 0 ? null : p0.getResources().getDrawable(id, null);
    }
    public static int getDrawableId(android.content.Context p0, String p1) { return 0; }
    public static String getString(android.content.Context p0, String p1) {
        int id = getStringId(p0, p1);
        return id == 0 ? null : p0.getString(id);
    }
    public static int getStringId(android.content.Context context, String name) { return context.getResources().getIdentifier(name, "string", context.getPackageName()); }
}
