// Stand-in for the Kuaishou ad SDK's resource lookup helper.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils2 {
    public ResourceUtils2() {
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }
}
