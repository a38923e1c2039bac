// Stand-in for the GDT SDK's host list prefetch for one DNS strategy.
package com.qq.e.comm.plugin.dns;

import java.util.List;

public class DomainListCache {
    private static final DomainListCache INSTANCE = new DomainListCache();

    public static DomainListCache getInstance() {
        return INSTANCE;
    }

    public void fetchHostList(List<String> hosts, boolean feature) {
        HostCacheManager.getInstance().fetchHostList(hosts, feature);
    }
}
