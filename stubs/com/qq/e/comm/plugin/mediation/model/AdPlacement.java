// Stand-in for the GDT SDK's mediation placement: a configured posId as its page cache loads it.
package com.qq.e.comm.plugin.mediation.model;

import com.qq.e.comm.plugin.flow.model.AdItem;

import java.util.ArrayList;

public class AdPlacement extends com.qq.e.comm.plugin.flow.model.AdPlacement {
    private final String posId;
    private int loaderType;
    private int reportKey;
    private boolean priorityLoad;

    /**
     * The config's placement of the posId, with its timeout and page size; no page cache sources
     * are configured here, so its source lists are empty.
     */
    public AdPlacement(com.qq.e.comm.plugin.adconfig.AdPlacement config) {
        super(new ArrayList<AdItem>(), new ArrayList<AdItem>(), new ArrayList<AdItem>(), config.getTimeout(),
                config.getPageSize(), 0, 0, 0, null);
        this.posId = config.getTitle();
    }

    public String getPosId() {
        return posId;
    }

    public int getLoaderType() {
        return loaderType;
    }

    public int getReportKey() {
        return reportKey;
    }

    public boolean isPriorityLoad() {
        return priorityLoad;
    }
}
