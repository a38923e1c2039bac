// Stand-in for the vivo ad SDK's common helpers (a flag bit, an installed-package check).
package com.vivo.mobilead.util;

import android.content.Context;

public class CommonUtils {
    /** Reads one bit, counted from 1, of a flag value. */
    public static int getFlagBit(int value, int bit) {
        return (value >> (bit - 1)) & 1;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageUtils.isInstalled(context, packageName);
    }
}
