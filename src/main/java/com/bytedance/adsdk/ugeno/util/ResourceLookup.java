/*
 * Resolves resource ids by name through Resources.getIdentifier in the application's package, for
 * two fixed resource types. The Resources object and the package name are cached statically from
 * the first Context passed in. Every later call reuses them, whatever context it supplies.
 */
package com.bytedance.adsdk.ugeno.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import com.common.decrypt_string;

public final class ResourceLookup {
    private static Resources resources;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static String packageName;

    private static String getCachedPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    private static int getResourceIdOfType(Context context, String name, String type) {
        if (resources == null) {
            resources = context.getResources();
        }
        // getIdentifier returns 0 when no resource of that name and type exists.
        return resources.getIdentifier(name, type, getCachedPackageName(context));
    }

    public static int getResourceId(Context context, String name) {
        return getResourceIdOfType(context, name, decrypt_string.decrypt(new int[]{32032, 73, 68}));
    }

    public static int lookupResourceId(Context context, String name) {
        return getResourceIdOfType(context, name, decrypt_string.decrypt(new int[]{32218, 190, 168, 187, 173, 187, 184, 182, 191}));
    }
}
