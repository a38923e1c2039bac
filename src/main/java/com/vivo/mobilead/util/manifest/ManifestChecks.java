/*
 * Static helpers that inspect the app's own package through PackageManager. checkPermissions walks
 * ManifestConstants.requiredPermissions and uses hasPermission to confirm each one is declared in
 * the manifest, throwing on the first missing one. On Android M and later it also checks whether
 * each declared permission is granted, but a missing grant is only logged. checkActivity resolves
 * an explicit intent to confirm that an activity class is declared.
 */
package com.vivo.mobilead.util.manifest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;

public class ManifestChecks {

    private static String TAG = "CheckManifestUtils";

    /**
     * 检查AndroidManifest.xml中是否配置了指定权限
     */
    public static void checkPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String permission = null;

        // The declaration check throws before the grant check runs, so an undeclared permission
        // never reaches it. A declared but ungranted permission is logged and the loop goes on.
        for (String s : ManifestConstants.requiredPermissions) {
            permission = s;
            if (!hasPermission(permission, context)) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{48281, 216, 247, 253, 235, 246, 240, 253, 212, 248, 247, 240, 255, 252, 234, 237, 121779, 124009, 121495, 123622, 125139, 202, 221, 210, 118481, 121781, 126830}));
                throw new IllegalStateException(decrypt_string.decrypt(new int[]{40620, 220, 201, 222, 193, 197, 223, 223, 197, 195, 194, 150}) + permission + decrypt_string.decrypt(new int[]{265, 91683, 87585, 72, 103, 109, 123, 102, 96, 109, 68, 104, 103, 96, 111, 108, 122, 125, 85796, 93665, 86149}));
            }

            // check run-time permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, packageName)) {
                    continue;
                }
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{36323, 123202, 125674, 126571, 125600}) + permission);
            }
        }
    }

    /**
     * 判断是否具有 某一个 权限
     *
     * @param permission 必须权限的名称
     * @return true = 具有权限, false = 不具有权限
     */
    public static boolean hasPermission(String permission, Context context) {
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // entries, not with the granted set.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                for (String r : requestedPermissions) {
                    if (r.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any lookup failure, a null array or no match. checkPermissions treats false
        // as undeclared and throws.
        return false;
    }

    /**
     * 检查AndroidManifest.xml中是否配置了指定的Activity
     */
    public static boolean checkActivity(Context context, String activityClass) {
        Intent intent = new Intent();
        PackageManager packageManager = context.getPackageManager();
        intent.setClassName(context.getPackageName(), activityClass);
        // The explicit component name limits resolution to this package. A null result means the
        // class is not declared as an activity.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo == null) {
            String notDeclared = decrypt_string.decrypt(new int[]{36974, 128836, 116550, 47, 0, 10, 28, 1, 7, 10, 35, 15, 0, 7, 8, 11, 29, 26, 122435, 130182, 115170});
            String message = activityClass + notDeclared;
            Log.i(TAG, message);
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{39864, 217, 219, 204, 209, 206, 209, 204, 193, 130}) + activityClass + notDeclared);
        }
        // The only normal outcome: an unresolved activity is logged and thrown above, so callers
        // never receive false.
        return true;
    }
}
