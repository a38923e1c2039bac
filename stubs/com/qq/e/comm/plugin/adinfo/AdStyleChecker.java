// Stand-in for the GDT SDK's ad style checker.
package com.qq.e.comm.plugin.adinfo;

public class AdStyleChecker {

    /** No style rule is here: no ad matches. */
    public static boolean matches(AdInfo3 ad) {
        return false;
    }
}
