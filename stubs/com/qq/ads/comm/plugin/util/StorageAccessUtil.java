// Stand-in for the GDT SDK's storage access state: whether the app's external files folder can be written.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

public class StorageAccessUtil {
    private static volatile String storageState;

    public static void updateStorageState() {
        storageState = Environment.getExternalStorageState();
    }

    public static void reportStorageState(Context context) {
        Log.d("GDTStat", "storage " + storageState + " " + (context == null ? null : context.getExternalFilesDir(null)));
    }

    /**
     * Whether the app may manage all files (API 30 and above).
     */
    public static boolean hasFullStorageAccess(Context context) {
        try {
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            // no external storage volume is mounted
            return false;
        }
    }
}
