// Stand-in for the GDT SDK's per-ad-type settings helper.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class AdTypeUtil {

    private static final int DEFAULT_LOAD_TIMEOUT_MS = 30 * 60 * 1000;

    /**
     * How long a loaded landing page stays fresh, in milliseconds.
     */
    public static int getLoadTimeout(AdInfo3 ad) {
        return DEFAULT_LOAD_TIMEOUT_MS;
    }
}
