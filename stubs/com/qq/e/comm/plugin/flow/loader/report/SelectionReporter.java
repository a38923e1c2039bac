// Stand-in for the GDT SDK's report of which page cache source was selected.
package com.qq.e.comm.plugin.flow.loader.report;

import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.ads.comm.plugin.util.Logger2;

public class SelectionReporter {

    public static void report(Object reportData, AdItem vEntry, boolean useV, boolean isCache, String priority) {
        Logger2.debug("selection", reportData, vEntry, useV, isCache, priority);
    }
}
