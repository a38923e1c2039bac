// Stand-in for the Pangle downloader's ApkParser.
package com.ss.android.socialbase.appdownloader.utils.apk;

import android.content.pm.PackageInfo;

import android.content.Context;
import java.io.File;

public class ApkParser {
    public static PackageInfo getPackageInfo(Context context, File apkFile, int flags) {
        return null;
    }
}
