// Stand-in for the EFS APM SDK's cache locations.
package com.efs.sdk.base.core.util;

import android.content.Context;

import java.io.File;

public class CacheFileUtil {
    public static File getCacheDir(Context context) {
        return new File(context.getFilesDir(), "efs");
    }

    public static File getCacheFile(Context context, String appId) {
        return new File(getCacheDir(context), "flow_" + appId);
    }
}
