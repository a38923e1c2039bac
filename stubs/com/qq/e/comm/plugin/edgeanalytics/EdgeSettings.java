// Stand-in for the GDT SDK's edge-supplied page cache sizes; no edge settings reach this build, so none override.
package com.qq.e.comm.plugin.edgeanalytics;

import com.qq.e.comm.plugin.config4.AdItem2;

public class EdgeSettings {

    public static int getPreloadCount(AdItem2 placement) {
        return 0;
    }

    public static int getCacheCount(AdItem2 placement) {
        return 0;
    }
}
