// Stand-in for the Pangle downloader's ApkInfoParser.
package com.ss.android.socialbase.appdownloader.util.parser;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ApkInfoParser {
    public static String getAppName(Context context, PackageInfo packageInfo, String filePath) {
        return null;
    }
}
