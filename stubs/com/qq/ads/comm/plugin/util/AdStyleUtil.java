// Stand-in for the GDT SDK's ad style helpers.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class AdStyleUtil {

    /** No special style rule is here: no ad has one. */
    public static boolean isSpecialStyle(AdInfo3 ad) {
        return false;
    }
}
