// Stand-in for the Pangle ad SDK class ResourceUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public ResourceUtils() {
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id, null);
    }
    public static int getDrawableId(android.content.Context context, String name) { return 0; }
    public static String getString(android.content.Context context, String name) {
        int id = getStringId(context, name);
        return id == 0 ? null : context.getString(id);
    }
    public static int getStringId(android.content.Context context, String name) { return context.getResources().getIdentifier(name, "string", context.getPackageName()); }
}
