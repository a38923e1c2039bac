// Stand-in for the GDT SDK's report context of one ad slot (its ad type and placement id).
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.plugin.config4.AdItem2;

public class ReportContext {

    public final AdItem2 itemType;
    public final String code;

    public ReportContext(AdItem2 itemType, String code) {
        this.itemType = itemType;
        this.code = code;
    }

    public AdItem2 getAdItem() {
        return itemType;
    }

    public String getPlacementId() {
        return code;
    }
}
