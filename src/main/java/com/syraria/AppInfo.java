/*
 * Snapshots one installed package as immutable fields: its name, version, install and update
 * times, a user/system classification, and a display label. The label comes from the package
 * manager, with a fixed fallback label when that lookup fails.
 */
package com.syraria;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.common.decrypt_string;

public class AppInfo {
    public final String packageName;
    public final String versionName;
    public final long firstInstallTime;
    public final long lastUpdateTime;
    public final String appLabel;

    public final int appType; //1用户应用,0系统应用,-1未知

    /**
     * Both arguments are cast without checks, so passing anything other than a PackageManager and
     * a PackageInfo throws ClassCastException out of the constructor.
     */
    public AppInfo(Object packageInfoPM, Object packageInfo) {
        PackageManager pm = (PackageManager) packageInfoPM;
        android.content.pm.PackageInfo pi = (android.content.pm.PackageInfo) packageInfo;

        this.packageName = pi.packageName;
        this.versionName = pi.versionName;
        this.firstInstallTime = pi.firstInstallTime;
        this.lastUpdateTime = pi.lastUpdateTime;
        this.appType = getAppType(pi);

        String label;
        try {
            CharSequence cs = pm.getApplicationLabel(pi.applicationInfo);
            label = String.valueOf(cs);
        } catch (Throwable ignored) {
            label = decrypt_string.decrypt(new int[]{6381});
        }
        this.appLabel = label;
    }

    /**
     * A package with either the system flag or the updated-system flag set yields 0; only packages
     * with neither flag yield 1, and a missing applicationInfo yields -1.
     */
    public final int getAppType(PackageInfo p) {
        if (p.applicationInfo == null) return -1;
        if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) return 0;
        if ((p.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) return 0;
        return 1;
    }

}
