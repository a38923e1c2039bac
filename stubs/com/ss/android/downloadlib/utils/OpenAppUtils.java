// Stand-in for the Pangle downloader's OpenAppUtils.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.OpenAppResult;

public class OpenAppUtils {
    public static OpenAppResult openApp(Context context, String packageName) {
        return null;
    }

    public static OpenAppResult openMarket(Context context, ModelBundle modelBundle, String packageName) {
        return null;
    }
}
