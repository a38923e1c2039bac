/*
 * Looks up installed packages through the PackageManager reached via z.eo() and reports them
 * either as AppPackageInfo values or as a bare version code. getAppPackageInfo fetches the
 * PackageInfo and hands it to buildAppPackageInfo, which copies the label, icon, source path,
 * version and system flag into a new holder. getInstalledVersionCode returns only the version
 * code. A package that isn't installed comes back as null or -1, after the lookup error is
 * printed.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.z;

/**
 * 取得包相关信息
 */
public final class AppPackageUtils {
    public static AppPackageInfo getAppPackageInfo(String packageName) {
        try {
            // A null PackageManager ends the lookup with null.
            PackageManager pm = z.eo().getPackageManager();
            if (pm == null) {
                return null;
            }
            // Flag 0 asks only for the basic package record; an unknown name throws
            // NameNotFoundException, which is caught below.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            return buildAppPackageInfo(pm, packageInfo);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }

        return null;
    }

    public static int getInstalledVersionCode(String packageName) {
        // Null, empty or all-whitespace names return -1 without querying the PackageManager.
        if (isBlank(packageName)) {
            return -1;
        }
        try {
            PackageManager pm = z.eo().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // -1 covers both a package that isn't installed and a lookup that returned no record.
            return packageInfo != null ? packageInfo.versionCode : -1;

        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }

        return -1;
    }

    /**
     * Returns true for null, for "" and for text made only of whitespace such as " \t"; the first
     * non-whitespace character, as in " a", makes it false.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        } else {
            for (int i = 0; i < str.length(); ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns null when there is no PackageInfo; otherwise copies its fields into a new
     * AppPackageInfo.
     */
    private static AppPackageInfo buildAppPackageInfo(PackageManager pm, PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        String pkgName = packageInfo.packageName;

        // The label is loaded twice, once to test it for null and once to convert it; a missing
        // ApplicationInfo or label falls back to a fixed string.
        String label = (appInfo != null && appInfo.loadLabel(pm) != null) ? appInfo.loadLabel(pm).toString() : decrypt_string.decrypt(new int[]{43518});
       Drawable drawable = null;
        try {
            // A failed icon load is ignored and leaves the icon null.
            drawable = appInfo.loadIcon(pm);
        } catch (Exception e) {

        }

        String sourceDir = appInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;

        // Tests only the FLAG_SYSTEM bit of the flags mask, so other set bits don't change the
        // result.
        boolean systemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        return new AppPackageInfo(pkgName, label, drawable, sourceDir, versionName, versionCode, systemApp);
    }



    /**
     * Plain holder for one package's details. All seven fields are private, and the constructor
     * fills them through the same setters callers can use.
     */
    public static class AppPackageInfo {
        private String packageName;
        private Drawable icon;

        public String getSourceDir() {
            return sourceDir;
        }

        private String sourceDir;
        private String versionName;

        public boolean getSystemApp() {
            return systemApp;
        }

        private boolean systemApp;

        public String getLabel() {
            return label;
        }

        private String label;

        public int getVersionCode() {
            return versionCode;
        }

        private int versionCode;

        @Override
        public String toString() {
            // Joins each getter's value with fixed separators into one descriptive string.
            return decrypt_string.decrypt(new int[]{61623, 204, 189, 151, 151, 199, 220, 208, 151, 217, 214, 218, 210, 141, 151}) + getPackageName() +   decrypt_string.decrypt(new int[]{19106, 168, 130, 130, 195, 210, 210, 130, 203, 193, 205, 204, 152, 130}) +  getIcon() + decrypt_string.decrypt(new int[]{21788, 22, 60, 60, 125, 108, 108, 60, 114, 125, 113, 121, 38, 60}) + getLabel() +  decrypt_string.decrypt(new int[]{5314, 200, 226, 226, 163, 178, 178, 226, 178, 163, 182, 170, 248, 226}) + getSourceDir() +  decrypt_string.decrypt(new int[]{64918, 156, 182, 182, 247, 230, 230, 182, 224, 182, 248, 247, 251, 243, 172, 182}) + getVersionName()+  decrypt_string.decrypt(new int[]{61066, 128, 170, 170, 235, 250, 250, 170, 252, 170, 233, 229, 238, 239, 176, 170}) + getVersionCode() +  decrypt_string.decrypt(new int[]{47803, 177, 155, 155, 210, 200, 155, 200, 194, 200, 207, 222, 214, 129, 155}) + getSystemApp() + decrypt_string.decrypt(new int[]{49297, 236});
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setSourceDir(String sourceDir) {
            this.sourceDir = sourceDir;
        }

        public void setSystemApp(boolean systemApp) {
            this.systemApp = systemApp;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        /**
         * The setters run in a different order from the parameters; that order has no effect
         * because each setter only assigns its own field.
         */
        public AppPackageInfo(String packageName, String label, Drawable icon, String sourceDir, String versionName, int versionCode, boolean systemApp) {
            setLabel(label);
            setIcon(icon);
            setPackageName(packageName);
            setSourceDir(sourceDir);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystemApp(systemApp);
        }
    }
}
