/*
 * Reports whether each of two features is available: a class whose name is built at runtime must
 * load, and the device must run API level 14 (ICE_CREAM_SANDWICH) or newer. The two methods share
 * no state.
 */
package com.qq.ads.comm.plugin.util;

import android.os.Build;

import com.common.decrypt_string;

public class FeatureChecker {

    public static boolean isFirstFeatureSupported() {
        boolean supported = false;
        String className = decrypt_string.decrypt(new int[]{54596, 39, 43, 41, 106, 53, 53, 106, 33, 106, 37, 32, 55, 106, 39, 34, 35, 106, 18, 45, 32, 33, 43, 11, 52, 48, 45, 43, 42});
        // A missing class throws ClassNotFoundException, which is swallowed, so the result stays
        // false. A class that loads on an older platform also gives false.
        try {
            Class.forName(className);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                supported = true;
            }
        } catch (ClassNotFoundException ignored) {
        }
        return supported;
    }

    public static boolean isSecondFeatureSupported() {
        // Same check as the first method, with a different class name.
        boolean supported = false;
        String className = decrypt_string.decrypt(new int[]{45458, 241, 253, 255, 188, 227, 227, 188, 247, 188, 243, 246, 225, 188, 251, 252, 230, 247, 224, 225, 230, 251, 230, 251, 243, 254, 160, 188, 199, 252, 251, 244, 251, 247, 246, 219, 252, 230, 247, 224, 225, 230, 251, 230, 251, 243, 254, 223, 247, 246, 251, 243, 222, 251, 225, 230, 247, 252, 247, 224});
        try {
            Class.forName(className);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                supported = true;
            }
        } catch (ClassNotFoundException ignored) {
        }
        return supported;
    }
}
