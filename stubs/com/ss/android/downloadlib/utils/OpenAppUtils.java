// Stand-in for the Pangle downloader's OpenAppUtils.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.OpenAppResult;

public class OpenAppUtils {
    public static OpenAppResult openApp(Context p0, String p1) {
        return null;
    }

    public static OpenAppResult openMarket(Context p0, ModelBundle p1, String p2) {
        return null;
    }
}
