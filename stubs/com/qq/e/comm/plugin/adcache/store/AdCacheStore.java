// Stand-in for the GDT SDK's second cached device identifier (none is cached on this host).
package com.qq.e.comm.plugin.adcache.store;

import android.content.Context;

public class AdCacheStore {
    private static final AdCacheStore INSTANCE = new AdCacheStore();

    public static AdCacheStore getInstance() {
        return INSTANCE;
    }

    public String getValue(Context context) {
        return null;
    }

    public static String getCacheSign(Context context) {
        return getInstance().getValue(context);
    }

    public static String getId(Context context) {
        return getCacheSign(context);
    }
}
