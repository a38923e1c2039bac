/*
 * Reduces the app's ability to install packages to a state code. 1 means allowed, including every
 * release before Android O. 3 means the requested-permission list is non-empty and holds no entry
 * equal to one fixed permission name. 2 means that permission is present but PackageManager
 * refuses installs. The manifest scan is cached for the life of the process, while the install
 * query runs on every call. isInstallAllowed and isInstallPossible turn the code into booleans.
 */
package com.qq.e.comm.plugin.apkmanager.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

/**
 * 检测是否拥有安装应用的权限
 */
public class InstallPermissionChecker {

    public static final int getInstallState() {

        Context context = ServiceLocator.getInstance().getContext();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        // 8.0之前默认可以安装
        {
            return 1;
        }

        if (!checkRequestedPermissions(context)) {
            return 3;
        }

        return canRequestInstalls(context) ? 1 : 2;
    }

    private static boolean canRequestInstalls(Context context) {
        try {
            // Any exception from the package manager counts as not allowed, which gives state 2.
            return context.getPackageManager().canRequestPackageInstalls();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isInstallAllowed() {
        return getInstallState() == 1;
    }

    /**
     * Null until the first scan, then fixed, so later manifest changes in the same process are not
     * seen.
     */
    private static Boolean cachedPermissionResult = null;

    private static boolean checkRequestedPermissions(Context context) {
        if (cachedPermissionResult != null) {
            return cachedPermissionResult;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = null;
            if (packageInfo != null) {
                requestedPermissions = packageInfo.requestedPermissions;
            }
            // A manifest with no requested permissions counts as allowed, which skips state 3.
            if (requestedPermissions == null || requestedPermissions.length <= 0) {
                cachedPermissionResult = Boolean.TRUE;
                return true;
            }
            for (String permission : requestedPermissions) {
                if (decrypt_string.decrypt(new int[]{30230, 119, 120, 114, 100, 121, 127, 114, 56, 102, 115,
                        100, 123, 127, 101, 101, 127, 121, 120, 56, 68, 83, 71, 67, 83, 69, 66, 73, 95, 88, 69, 66,
                        87, 90, 90, 73, 70, 87, 85, 93, 87, 81, 83, 69}).equals(permission)) {
                    cachedPermissionResult = Boolean.TRUE;
                    return true;
                }
            }
            cachedPermissionResult = Boolean.FALSE;
            return false;
        } catch (Exception e) {
            // A failed lookup is cached as true, so state 3 is never reported after an error.
            cachedPermissionResult = Boolean.TRUE;
            return true;
        }
    }

    public static boolean isInstallPossible() {
        int installState = getInstallState();
        // State 3 still counts as possible; only state 2 returns false.
        return installState == 1 || installState == 3;
    }
}
