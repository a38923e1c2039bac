// Stand-in for the vivo ad SDK's device and package info reader.
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;

public class DeviceInfoProvider {
    private static DeviceInfoProvider instance;
    private final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    public String getCodeName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    public String getPackageTag() {
        return context.getPackageName();
    }

    public int getTargetLevel() {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? info.targetSdkVersion : 0;
    }

    public int getMinLevel() {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? info.minSdkVersion : 0;
    }

    public String getSizeInfo() {
        return context.getResources().getDisplayMetrics().widthPixels + "*"
                + context.getResources().getDisplayMetrics().heightPixels;
    }

    public String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public String getBuildTag() {
        return Build.DISPLAY;
    }

    public float getScaleValue() {
        return context.getResources().getDisplayMetrics().density;
    }

    public int getDisplayValue() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public String getSourceTag() {
        return "";
    }

    public int getExtraValue() {
        return 0;
    }
}
