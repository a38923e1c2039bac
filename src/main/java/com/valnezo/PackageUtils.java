/*
 * Static wrappers over PackageManager and Context for the host app: package info, version names,
 * install and update times, installer, label, cache path and permission state. Many lookups catch
 * their own failure, report it to ErrorReporter2 and return a fallback such as null, -1 or a fixed
 * string instead of throwing. getPackageInfo is an exception and lets NameNotFoundException reach
 * its callers. buildPermissionMap turns requested permissions into a JSON map from each name to a
 * fixed granted or not-granted string.
 */
package com.valnezo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageUtils {

    public static int getOrientation(Activity context) {
        return context.getRequestedOrientation();
    }

    /**
     * Uses flags 0, so the result carries no permission arrays. getVersionName,
     * getFirstInstallTime and getLastUpdateTime call this and catch NameNotFoundException
     * themselves.
     */
    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        String packageName = PackageUtils.getPackageName(context);
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getPackageInfo(packageName, 0);
    }
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Returns null for a missing PackageManager, a null or empty package name, or any
            // lookup failure such as a package that is not installed.
            if (packageManager == null || TextUtils.isEmpty(packageName)) {
                return null;
            }
            ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(ai).toString();
        } catch (Exception ex) {
            ErrorReporter2.getInstance().reportCrash(ex);
        }

        return null;
    }

    /**
     * An empty request array lists every permission the app requests. Otherwise only the named
     * permissions are listed, in the order of the request array.
     */
    public static JSONObject buildPermissionMap(Context appContext, JSONArray androidManifestPermission) {

        JSONObject permissionObj = new JSONObject();
        try {

            // GET_PERMISSIONS is needed so that requestedPermissions and requestedPermissionsFlags
            // are filled. The two arrays are parallel, so index i in one matches index i in the
            // other.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            int length = androidManifestPermission.length();
            String permissionValueEnabled = decrypt_string.decrypt(new int[]{2497 ,134 ,179 ,160 ,175 ,181 ,164 ,165});
            String permissionValueDisabled = decrypt_string.decrypt(new int[]{61875 ,225 ,214 ,217 ,214 ,208 ,199 ,214 ,215});

            if (length == 0) {
            
                // If the app requests no permissions, requestedPermissions is null, and the
                // exception this raises is caught below, leaving the map empty.
                for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                    String permissionValue = permissionValueDisabled;

                    // A permission counts as granted only if its flags contain the
                    // REQUESTED_PERMISSION_GRANTED bit. For example, flags 3 include bit value 2,
                    // so 3 & 2 = 2 and the permission is granted.
                    if ((packageInfo.requestedPermissionsFlags[i]
                            & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        permissionValue = permissionValueEnabled;
                    }
                    permissionObj.put(packageInfo.requestedPermissions[i], permissionValue);
                }

            } else {
                // load only on demand
                List<String> packageInfoRequestedPermissions = Arrays.asList(packageInfo.requestedPermissions);
                for (int i = 0; i < androidManifestPermission.length(); i++) {
                    String permissionName = androidManifestPermission.getString(i);
                    String permissionValue;
                    // indexOf returns -1 for a name the app never requested, and that name gets a
                    // third fixed value instead of granted or not granted.
                    int index = packageInfoRequestedPermissions.indexOf(permissionName);
                    if (index != -1) {
                        if ((packageInfo.requestedPermissionsFlags[index]
                                & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                            permissionValue = permissionValueEnabled;

                        } else {
                            permissionValue = permissionValueDisabled;
                        }

                    } else {
                        permissionValue = decrypt_string.decrypt(new int[]{5839 ,161 ,160 ,187 ,137 ,160 ,186 ,161 ,171 ,134 ,161 ,130 ,174 ,161 ,166 ,169 ,170 ,188 ,187});
                    }

                    // A name repeated in the request array overwrites its earlier entry with the
                    // same value, so duplicates collapse to one key.
                    permissionObj.put(permissionName, permissionValue);
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the entries already put, so the returned map may be
            // partial.
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        return permissionObj;
    }

    /*
     * Checks whether the class named by the encoded key can be loaded
     */
    public static boolean isClassLoadable() {
        String key = decrypt_string.decrypt(new int[]{7609 ,246 ,246 ,246 ,246 ,137 ,214 ,214 ,151 ,214 ,214 ,214 ,214 ,214 ,214 ,246 ,151 ,246 ,246 ,246 ,214 ,246 ,214 ,246 ,151 ,214 ,137 ,246 ,137 ,214 ,246});
        try {
            // Class.forName both loads and initializes the named class. Catching Throwable also
            // turns errors such as NoClassDefFoundError into false.
            Class.forName(key);
            return true;
        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportCrash(e);
            Log.d(decrypt_string.decrypt(new int[]{11951 ,238 ,223 ,223 ,195 ,198 ,204 ,206 ,219 ,198 ,192 ,193 ,236 ,192 ,193 ,219 ,202 ,215 ,219}), decrypt_string.decrypt(new int[]{779 ,64 ,100 ,127 ,103 ,98 ,101 ,43 ,66 ,101 ,127 ,121 ,98 ,101 ,120 ,98 ,104 ,120 ,43 ,101 ,100 ,127 ,43 ,109 ,100 ,126 ,101 ,111}));
            return false;
        }
    }

    public static String getVersionName(final Context context) {
        try {
            final PackageInfo pinfo = getPackageInfo(context);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        // Fallback for when the host package cannot be found. A null versionName from a successful
        // lookup is returned as is.
        return decrypt_string.decrypt(new int[]{33558});
    }

    public static String getVersionNameFor(Context hostContext, String packageName) {
        String appVersion;
        try {
            // Any failure, including an unknown package, yields a fixed fallback string instead of
            // throwing.
            PackageInfo targetPackageInfo = hostContext.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = targetPackageInfo.versionName;
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            appVersion = decrypt_string.decrypt(new int[]{35192});
        }
        return appVersion;
    }

    public static String getCacheDirPath(Context appContext) {
        String cacheDir = null;
        File cacheDirFIle = appContext.getCacheDir();
        // getCacheDir can return null, in which case this method returns null instead of a path.
        if (cacheDirFIle != null) {
            cacheDir = cacheDirFIle.getPath();
        }
        return cacheDir;
    }

    public static boolean hasPermission(Context context, String androidPermission) {
        // Checks the calling process during an IPC call, and otherwise this app's own grants.
        return context.checkCallingOrSelfPermission(androidPermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static long getFirstInstallTime(Context context) {
        try {
            PackageInfo selfPackageInfo = getPackageInfo(context);
            // Milliseconds since the epoch. The -1 below means the package lookup failed.
            return selfPackageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        return -1;
    }

    public static boolean isPermissionRequested(Context context, String androidPermission) {
        boolean found = false;

        // A null or empty name returns false without any package lookup.
        if (!TextUtils.isEmpty(androidPermission)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (packageInfo.requestedPermissions == null) {
                    return found;
                }
                // The loop stops at the first exact match, and names are compared
                // case-sensitively.
                for (int i = 0; i < packageInfo.requestedPermissions.length && !found;
                     i++) {
                    if (androidPermission.equals(packageInfo.requestedPermissions[i])) {
                        found = true;
                    }
                }
            } catch (Exception e) {
                ErrorReporter2.getInstance().reportCrash(e);
                IronLog.INTERNAL.error(e.toString());
            }
        }
        return found;
    }

    public static String getInstallerPackage(Context appContext) {
        String installer = null;
        try {

            PackageManager packageManager = appContext.getPackageManager();
            String packageName = appContext.getPackageName();
            installer = packageManager.getInstallerPackageName(packageName);

        } catch (Throwable t) {
            // Any Throwable here is reported, and installer stays null for the fallback below.
            ErrorReporter2.getInstance().reportCrash(t);
        }

        // Both a null and an empty installer name are replaced by a fixed string.
        if (TextUtils.isEmpty(installer)) {
            installer = decrypt_string.decrypt(new int[]{60169});
        }

        return installer;
    }

    public static long getLastUpdateTime(Context context) {
        try {
            PackageInfo selfPackageInfo = getPackageInfo(context);
            return selfPackageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        // -1 signals that the package info could not be read.
        return -1;
    }

    public static String getPackageName(Context context){
        // getPackageInfo uses this, so both resolve the same package as the given context.
        return context.getPackageName();
    }

}
