// Stand-in for the Pangle downloader's SecurityStateChecker.
package com.ss.android.socialbase.appdownloader.envcheck;

import android.content.Context;

public class SecurityStateChecker {
    public static Object getFourthProp() {
        return null;
    }

    public static Object getThirdProp() {
        return null;
    }

    public static Object getSecondProp() {
        return null;
    }

    public static boolean isSecureEnvironment(Context context) {
        return false;
    }

    public static boolean isHookDetected() {
        return false;
    }

    public static Object getFirstProp() {
        return null;
    }

    public static boolean isDeviceSafe(Context context) {
        return false;
    }

    public static boolean isRootedDevice() {
        return false;
    }

    public static Object readSystemProperty() {
        return null;
    }
}
