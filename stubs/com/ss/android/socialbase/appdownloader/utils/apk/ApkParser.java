// Stand-in for the Pangle downloader's ApkParser.
package com.ss.android.socialbase.appdownloader.utils.apk;

import android.content.pm.PackageInfo;

import android.content.Context;
import java.io.File;

public class ApkParser {
    public static PackageInfo getPackageInfo(Context p0, File p1, int p2) {
        return null;
    }
}
