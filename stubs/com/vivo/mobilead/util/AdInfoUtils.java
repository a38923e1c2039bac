// Stand-in for the vivo ad SDK's ad info validity check.
package com.vivo.mobilead.util;

public class AdInfoUtils {

    public static boolean isValid(Object info) {
        return info != null;
    }
}
