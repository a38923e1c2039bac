// Stand-in for the Pangle ad SDK class DeepLinkHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;

public class DeepLinkHelper {
    public DeepLinkHelper() {
    }
    public static boolean canHandleIntent(Context context, Intent intent) {
        return context != null && intent != null && AdIdUtils.hasActivityForIntent(context, intent, true);
    }
    // Resolving other apps' activities needs package visibility from Android 11 on.
    public static boolean isDeepLinkAllowed(Context context) {
        if (context == null) {
            return false;
        }
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R
                || context.checkCallingOrSelfPermission("android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
    }
}
