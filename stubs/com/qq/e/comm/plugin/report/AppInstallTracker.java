// Stand-in for the GDT SDK's tracker of apps installed from its downloads.
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.util.GDTLogger;

public class AppInstallTracker {

    public static void track(String apkMd5) {
        GDTLogger.d("installed apk " + apkMd5);
    }

    public static void track(String name, int type) {
        GDTLogger.d("track app " + name + " type " + type);
    }

    public static void record(String name, int type) {
        GDTLogger.d("record app " + name + " type " + type);
    }

    public static void recordForTask(String taskKey, String name, int type) {
        GDTLogger.d("record app " + name + " type " + type + " for task " + taskKey);
    }
}
