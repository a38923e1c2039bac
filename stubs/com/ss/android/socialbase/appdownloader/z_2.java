// Stand-in for the Pangle downloader's z_2.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class z_2 {
    public static Object f() {
        return null;
    }

    public static boolean u(Context p0) {
        return false;
    }

    public static Object u(long p0, boolean p1) {
        return null;
    }

    public static boolean u(Context p0, DownloadInfo p1, boolean p2) {
        return false;
    }

    public static Object f(long p0) {
        return null;
    }
}
