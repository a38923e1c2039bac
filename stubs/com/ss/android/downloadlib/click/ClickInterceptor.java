// Stand-in for the Pangle downloader's ClickInterceptor.
package com.ss.android.downloadlib.click;

import com.ss.android.downloadlib.addownload.manage.ModelBundle;

public class ClickInterceptor {
    public static boolean interceptInstalled(ModelBundle modelBundle) {
        return false;
    }

    public static boolean intercept(ModelBundle modelBundle, int downloadMode) {
        return false;
    }
}
