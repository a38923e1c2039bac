// Stand-in for the vivo union SDK's ActivityClassChecker.
package com.vivo.unionsdk;

public class ActivityClassChecker {
    public static boolean isMainActivity(String text) {
        return false;
    }
}
