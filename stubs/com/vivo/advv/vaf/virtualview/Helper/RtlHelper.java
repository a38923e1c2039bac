// Stand-in for the vivo virtual-view engine's right-to-left gravity helper.
package com.vivo.advv.vaf.virtualview.Helper;

public class RtlHelper {

    /** Swaps the left (1) and right (2) gravity bits. */
    public static int resolveRtlGravity(int gravity) {
        if ((gravity & 1) != 0) {
            return (gravity & ~1) | 2;
        }
        if ((gravity & 2) != 0) {
            return (gravity & ~2) | 1;
        }
        return gravity;
    }
}
