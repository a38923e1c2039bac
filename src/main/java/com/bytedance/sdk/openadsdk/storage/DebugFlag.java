/*
 * Answers from a static Boolean after the first package lookup, where null means the lookup has
 * not run yet.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

/**
 * 宿主应用 ApplicationInfo.flags 第 1 位（FLAG_DEBUGGABLE）标识，结果缓存
 */
public class DebugFlag {
    private static Boolean debuggableCache = null;

    public static boolean isDebuggable() {
        if (debuggableCache != null) {
            return debuggableCache;
        }

        // Set to false before the lookup, so a failed lookup is cached as false and is not
        // retried.
        debuggableCache = false;

        try {
            Context con = AdSdkContext.getContext();
            // Masks the flags with FLAG_DEBUGGABLE (0x2); for example, flags 0x6 & 0x2 = 0x2,
            // which is nonzero, so the result is true.
            if ((con.getPackageManager().getPackageInfo(con.getPackageName(), PackageManager.GET_CONFIGURATIONS).applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggableCache = true;
            }
        } catch (Exception e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{10686, 237, 209, 242, 209, 223, 218, 219, 204, 235, 202, 215, 210}), e);
        }

        return debuggableCache;
    }
}
