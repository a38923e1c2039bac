// Stand-in for the GDT SDK's page cache step reports of one load.
package com.qq.e.comm.plugin.pagecache2;

import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.ads.comm.plugin.util.Logger2;

public class AdInfoCache {

    public static void reportStart(AdItem adItem, AdItem2 placement) {
        Logger2.debug("page cache start", placement);
    }

    public static void reportCacheStep(AdItem adItem, AdItem2 placement, int step) {
        Logger2.debug("page cache step", placement, step);
    }

    public static void reportSuccess(AdItem adItem, AdItem2 placement) {
        Logger2.debug("page cache success", placement);
    }

    public static void reportFailure(AdItem adItem, AdItem2 placement) {
        Logger2.debug("page cache failure", placement);
    }
}
