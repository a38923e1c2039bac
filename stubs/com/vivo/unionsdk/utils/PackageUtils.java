// Stand-in for the vivo union SDK's package queries.
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

public class PackageUtils {
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaDataFromApp(Context context, String packageName, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            return String.valueOf(metaData.get(key));
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the app's meta-data value under key is at least minVersion. */
    public static boolean supportVersion(Context context, String packageName, String key, int minVersion) {
        String value = getMetaDataFromApp(context, packageName, key);
        return Helpers.stringToInt(value, -1) >= minVersion;
    }

    /** App clones run under a secondary user id. */
    public static boolean isInCloneEnv(Context context) {
        return Process.myUid() / 100000 != 0;
    }
}
