// Stand-in for the vivo union SDK's resource lookup.
package com.vivo.unionsdk.open;

import android.content.Context;

public class ResourceUtils {
    /** A shortcut without its own icon uses the game's launcher icon. */
    public static int getIconDefaultResId(Context context, String label) {
        return context.getApplicationInfo().icon;
    }
}
