// Stand-in for the GDT SDK's device checks.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class DeviceUtil {

    /**
     * True when the host app is a debuggable build.
     */
    public static boolean isDebuggable() {
        Context context = ServiceLocator.getInstance().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
