// Stand-in for the GDT SDK's ad feature flags of a request (no optional features are on here).
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.config4.AdItem;

public class AdFeatureUtil {

    public static int getFlags(AdItem adItem) {
        return 0;
    }
}
