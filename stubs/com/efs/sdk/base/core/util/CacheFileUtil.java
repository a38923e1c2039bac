// Stand-in for the EFS APM SDK's CacheFileUtil.
package com.efs.sdk.base.core.util;

import android.content.Context;
import java.io.File;

public class CacheFileUtil {
    public static File getCacheDir(Context context) {
        return null;
    }
}
