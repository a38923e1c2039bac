// Stand-in for the mediation SDK's core AppIdentity: the app's identity read from its package.
package com.valnezo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppIdentity {
    private final String appKey;
    private final String appVersion;
    private final long versionCode;
    private final String installerPackage;
    private final String countryCode;

    private AppIdentity(String appKey, String appVersion, long versionCode, String installerPackage, String countryCode) {
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.versionCode = versionCode;
        this.installerPackage = installerPackage;
        this.countryCode = countryCode;
    }

    public static AppIdentity forContext(Context context) {
        String version = "";
        long code = 0;
        String installer = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
            code = info.getLongVersionCode();
            installer = manager.getInstallerPackageName(context.getPackageName());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new AppIdentity("", version, code, installer == null ? "" : installer,
                Locale.getDefault().getCountry());
    }

    public String getAppKey() { return appKey; }
    public String getAppVersion() { return appVersion; }
    public long getVersionCode() { return versionCode; }
    public String getInstallerPackage() { return installerPackage; }
    public String getCountryCode() { return countryCode; }
}
