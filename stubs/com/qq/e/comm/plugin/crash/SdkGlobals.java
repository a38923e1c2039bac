// Stand-in for the GDT SDK's crash module settings (host app, crash folder, start time, upload address).
package com.qq.e.comm.plugin.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.io.File;

public class SdkGlobals {
    private static final long START_TIME = System.currentTimeMillis();

    public static long getStartTime() {
        return START_TIME;
    }

    public static Context getContext() {
        return ServiceLocator.getInstance().getContext();
    }

    public static File getCrashDir() {
        File dir = new File(getContext().getFilesDir(), "crash");
        dir.mkdirs();
        return dir;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isDebug() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * No upload address is configured here, so crash reports stay on disk.
     */
    public static String getUploadUrl() {
        return null;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
