// Stand-in for the GDT SDK's device checks and ROM info.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class DeviceUtil {

    /**
     * True when the host app is a debuggable build.
     */
    public static boolean isDebuggable() {
        Context context = ServiceLocator.getInstance().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The ROM's build display id.
     */
    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    /**
     * The host app declares no package visibility limits, so packages are queried directly.
     */
    public static boolean isPackageQueryAllowed() {
        return true;
    }

    /**
     * Whether an installed package's info may be read: the package query rule.
     */
    public static boolean isSdkEnabled() {
        return isPackageQueryAllowed();
    }

    /**
     * The game itself hosts the SDK here.
     */
    public static boolean isHostApp() {
        return true;
    }
}
