// Stand-in for the GDT SDK's page cache placement (its R, V and T source entries and load limits).
package com.qq.e.comm.plugin.flow.model;

import com.qq.e.comm.plugin.adconfig.AdItem;

import java.util.List;

public class AdPlacement {
    private final List<AdItem> rEntries;
    private final List<AdItem> vEntries;
    private final List<AdItem> tEntries;
    private final int timeout;
    private final int pageSize;
    private final int prefetchCount;
    private final int minPriority;
    private final int maxPriority;
    private final Object vSettings;

    public AdPlacement(List<AdItem> rEntries, List<AdItem> vEntries, List<AdItem> tEntries, int timeout,
                       int pageSize, int prefetchCount, int minPriority, int maxPriority, Object vSettings) {
        this.rEntries = rEntries;
        this.vEntries = vEntries;
        this.tEntries = tEntries;
        this.timeout = timeout;
        this.pageSize = pageSize;
        this.prefetchCount = prefetchCount;
        this.minPriority = minPriority;
        this.maxPriority = maxPriority;
        this.vSettings = vSettings;
    }

    public List<AdItem> getREntries() {
        return rEntries;
    }

    public List<AdItem> getVEntries() {
        return vEntries;
    }

    public List<AdItem> getTEntries() {
        return tEntries;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrefetchCount() {
        return prefetchCount;
    }

    public int getMinPriority() {
        return minPriority;
    }

    public int getMaxPriority() {
        return maxPriority;
    }

    public Object getVSettings() {
        return vSettings;
    }
}
