// Stand-in for the GDT SDK's first cached device identifier (none is cached on this host).
package com.qq.e.comm.plugin.adcache.store;

import android.content.Context;

public class AdCacheFactory {
    private static final AdCacheFactory INSTANCE = new AdCacheFactory();

    public static AdCacheFactory getInstance() {
        return INSTANCE;
    }

    public String getValue(Context context) {
        return null;
    }

    public String getCacheInfo(Context context) {
        return getValue(context);
    }
}
