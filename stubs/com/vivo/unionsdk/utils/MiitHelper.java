// Stand-in for the vivo union SDK's MiitHelper.
package com.vivo.unionsdk.utils;

public class MiitHelper {
    public static boolean isOutward() {
        return false;
    }
}
