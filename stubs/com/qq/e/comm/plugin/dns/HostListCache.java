// Stand-in for the GDT SDK's host list prefetch for one DNS strategy.
package com.qq.e.comm.plugin.dns;

// Prefetches as DomainListCache does.
public class HostListCache extends DomainListCache {
    private static final HostListCache INSTANCE = new HostListCache();

    public static HostListCache getInstance() {
        return INSTANCE;
    }
}
