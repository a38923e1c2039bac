/*
 * Checks whether the app holds a permission, using the app-ops service on API 19 and above and the
 * package manager below that. isPermissionGranted is the only public entry point and picks the
 * path by SDK level. The app-ops path maps the permission name to an op string, then asks
 * AppOpsManager.checkOp for the calling uid and this package. Any mode other than MODE_ALLOWED
 * gives false, while an exception anywhere on that path gives true.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

public final class PermissionChecker {

    private static final String TAG = "z";

    /**
     * The private constructor keeps this a static-only utility.
     */
    private PermissionChecker() {

    }

    /**
     * Returns false only when checkOp reports a mode other than MODE_ALLOWED. A throw during
     * mapping or lookup, such as an op name the platform does not know, is caught below and
     * reported as granted.
     */
    private static boolean checkPermissionAppOps(Context context, String permission) {
        LogUtils.log(TAG, decrypt_string.decrypt(new int[]{33875, 48, 59, 54, 48, 56, 3, 54, 33, 62, 58, 32, 32, 58, 61, 24, 26, 7, 24, 18, 7, 29, 54, 36, 97119, 35, 54, 33, 62, 58, 32, 32, 58, 60, 61, 97097}) + permission);
        String op;
        boolean result = false;

        try{
            // Resolve the app op to check for this permission.
            if (permission.equals(decrypt_string.decrypt(new int[]{18928, 145, 158, 148, 130, 159, 153, 148, 222, 128, 149, 130, 157, 153, 131, 131, 153, 159, 158, 222, 177, 179, 179, 181, 163, 163, 175, 179, 191, 177, 162, 163, 181, 175, 188, 191, 179, 177, 164, 185, 191, 190}))) {
                // Each of the three specifically matched permissions gets a fixed op name instead
                // of the generic mapping.
                op = decrypt_string.decrypt(new int[]{14866, 115, 124, 118, 96, 125, 123, 118, 40, 113, 125, 115, 96, 97, 119, 77, 126, 125, 113, 115, 102, 123, 125, 124});
            } else if (permission.equals(decrypt_string.decrypt(new int[]{42761, 104, 103, 109, 123, 102, 96, 109, 39, 121, 108, 123, 100, 96, 122, 122, 96, 102, 103, 39, 72, 74, 74, 76, 90, 90, 86, 79, 64, 71, 76, 86, 69, 70, 74, 72, 93, 64, 70, 71}))) {
                op = decrypt_string.decrypt(new int[]{59464, 41, 38, 44, 58, 39, 33, 44, 114, 46, 33, 38, 45, 23, 36, 39, 43, 41, 60, 33, 39, 38});
            } else if (permission.equals(decrypt_string.decrypt(new int[]{17616, 177, 190, 180, 162, 191, 185, 180, 254, 160, 181, 162, 189, 185, 163, 163, 185, 191, 190, 254, 130, 149, 145, 148, 143, 128, 152, 159, 158, 149, 143, 131, 132, 145, 132, 149}))) {
                op = decrypt_string.decrypt(new int[]{25891, 66, 77, 71, 81, 76, 74, 71, 25, 81, 70, 66, 71, 124, 83, 75, 76, 77, 70, 124, 80, 87, 66, 87, 70});
            } else {
                // For any other permission, the first match of one string is replaced by another
                // and the result is lowercased; replaceFirst treats its first argument as a
                // regular expression.
                op = permission.replaceFirst(decrypt_string.decrypt(new int[]{40173, 140, 131, 137, 159, 130, 132, 137, 195, 157, 136, 159, 128, 132, 158, 158, 132, 130, 131, 195}), decrypt_string.decrypt(new int[]{40585, 232, 231, 237, 251, 230, 224, 237, 179})).toLowerCase();
            }

            // Below API 19 the app-ops query is skipped and the method falls through to return
            // true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String systemServiceKey = decrypt_string.decrypt(new int[]{7963, 122, 107, 107, 116, 107, 104});
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(systemServiceKey);
                // Outside a binder call, Binder.getCallingUid returns this process's own uid.
                // checkOp can throw, for example a SecurityException when the uid does not own the
                // package, and the outer catch turns that into true.
                int mode = appOpsManager.checkOp(op, Binder.getCallingUid(), context.getPackageName());
                LogUtils.log(TAG, decrypt_string.decrypt(new int[]{44159, 28, 23, 26, 28, 20, 47, 26, 13, 18, 22, 12, 12, 22, 17, 52, 54, 43, 52, 62, 43, 49, 26, 8, 86899, 19, 16, 28, 30, 11, 22, 16, 17, 48, 15, 83, 15, 26, 13, 18, 22, 12, 12, 22, 16, 17, 86885}) + mode + decrypt_string.decrypt(new int[]{42986, 198}) + op);
                if (mode != AppOpsManager.MODE_ALLOWED){
                    try {
                        LogUtils.log(TAG, decrypt_string.decrypt(new int[]{31813, 38, 45, 32, 38, 46, 21, 32, 55, 40, 44, 54, 54, 44, 43, 14, 12, 17, 14, 4, 17, 11, 32, 50, 99145, 35, 36, 41, 54, 32, 105, 53, 32, 55, 40, 44, 54, 54, 44, 42, 43, 99167}) + op);
                        // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all end here as not granted.
                        return false;
                    } catch (Exception e) {
                        // A failure while logging the denial still reports the permission as not granted.
                        LogUtils.log(TAG, decrypt_string.decrypt(new int[]{21255, 78916, 116055, 80839, 79074, 66301, 116254, 79601, 118239, 120995, 122067, 67033, 78862, 78916, 116055, 109579, 68613, 68927, 73188, 76550, 109597}) + e);
                        return result;
                    }
                }
            }

            // Reached when the mode is MODE_ALLOWED or the SDK is below API 19.
            return true;
        }catch (Exception e){
            result = true;
            LogUtils.log(TAG, decrypt_string.decrypt(new int[]{21255, 78916, 116055, 80839, 79074, 66301, 116254, 79601, 118239, 120995, 122067, 67033, 78862, 78916, 116055, 109579, 68613, 68927, 73188, 76550, 109597}) + e);
            return result;
        }
    }

    /**
     * API 19 and above use only the app-ops result here; the package-manager check applies only to
     * older releases.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkPermissionAppOps(context, permission);
        } else {
            return checkPermissionLegacy(context, permission);
        }
    }

    private static boolean checkPermissionLegacy(Context context, String permission) {
        // Checks by package name, so the result does not depend on the calling pid or uid.
        return context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

}
