// Stand-in for the Turing risk SDK's app info collector.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppInfo {
    public static volatile long costMillis;

    public static String collect(Context context) {
        long start = System.currentTimeMillis();
        String info = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info = info + "," + packageInfo.versionName;
        } catch (Throwable t) {
        }
        costMillis = System.currentTimeMillis() - start;
        return info;
    }
}
