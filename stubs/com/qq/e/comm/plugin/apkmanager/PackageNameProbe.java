// Stand-in for the GDT SDK's checks around the APK file of a download.
package com.qq.e.comm.plugin.apkmanager;

import com.qq.e.comm.plugin.download.Downloadable;

import java.io.File;

public class PackageNameProbe {

    /**
     * Makes sure the folder of the target file exists.
     */
    public static void prepare(File apkFile) {
        File dir = apkFile == null ? null : apkFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * True when the file holds every byte the download announced, so a failed package check is
     * worth its detailed report.
     */
    public static boolean verify(ApkDownloadTask task, Downloadable downloadable, File apkFile) {
        return apkFile != null && apkFile.exists() && apkFile.length() == downloadable.getTotalLength();
    }
}
