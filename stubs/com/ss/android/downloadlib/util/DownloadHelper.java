// Stand-in for the Pangle downloader's DownloadHelper (runtime permission checks).
package com.ss.android.downloadlib.util;

import android.content.pm.PackageManager;

import com.ss.android.downloadlib.addownload.DownloadConfigs;

public class DownloadHelper {
    public static boolean isPermissionGranted(String permission) {
        return DownloadConfigs.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(String permission);
    }

    // No activity asks the user here: the callback hears the current grant state.
    public static void requestPermissions(String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                callback.onDenied(permission);
                return;
            }
        }
        callback.onGranted();
    }
}
