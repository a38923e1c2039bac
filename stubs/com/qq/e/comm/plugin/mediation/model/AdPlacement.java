// Stand-in for the GDT SDK's mediation placement: a configured posId as its page cache loads it.
package com.qq.e.comm.plugin.mediation.model;

public class AdPlacement extends com.qq.e.comm.plugin.flow.model.AdPlacement {
    private final String posId;
    private int loaderType;
    private int reportKey;
    private boolean priorityLoad;

    /**
     * The config's placement of the posId, with its timeout and page size; its primary, secondary
     * and tertiary items are the page cache's R, V and T sources, in that order.
     */
    public AdPlacement(com.qq.e.comm.plugin.adconfig.AdPlacement config) {
        super(config.getPrimaryItems(), config.getSecondaryItems(), config.getTertiaryItems(), config.getTimeout(),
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
