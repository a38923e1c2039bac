// Stand-in for the GDT SDK's tracker of apps installed from its downloads.
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.util.GDTLogger;

public class AppInstallTracker {

    public static void track(String apkMd5) {
        GDTLogger.d("installed apk " + apkMd5);
    }
}
