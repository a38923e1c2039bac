// Stand-in for the Pangle downloader's ClickInterceptor.
package com.ss.android.downloadlib.click;

import com.ss.android.downloadlib.addownload.manage.ModelBundle;

public class ClickInterceptor {
    public static boolean interceptInstalled(ModelBundle p0) {
        return false;
    }

    public static boolean intercept(ModelBundle p0, int p1) {
        return false;
    }
}
