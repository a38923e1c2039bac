/*
 * Keeps one process-wide ProxyCacheServer, built lazily on the first request and returned
 * unchanged afterwards.
 */
package com.kwad.sdk.core.videocache.holder;

import android.content.Context;

import com.kwad.sdk.core.videocache.ProxyCacheServer;

public final class ProxyCacheHolder {

    /**
     * Null until the first getOrCreate call and never reset afterwards.
     */
    private static ProxyCacheServer instance;

    /**
     * Context and options only take effect on the first call; later calls return the cached server
     * even when they pass different values.
     */
    public static ProxyCacheServer getOrCreate(Context context, int primaryOption, int secondaryOption) {
        ProxyCacheServer proxyCacheServer = instance;
        if (proxyCacheServer == null) {
            ProxyCacheServer cacheServer = create(context, primaryOption, secondaryOption);
            instance = cacheServer;
            return cacheServer;
        }
        return proxyCacheServer;
    }

    public static ProxyCacheServer getDefault(Context context) {
        return getOrCreate(context, 0, 0);
    }

    private static ProxyCacheServer create(Context context, int primaryOption, int secondaryOption) {
        // Caps the cache at 512 * 1024 * 1024 = 536,870,912 bytes, i.e. 512 MiB.
        return new ProxyCacheServer.Builder(context).maxCacheSize(512 * 1024 * 1024).primaryOption(primaryOption).secondaryOption(secondaryOption).build();
    }
}
