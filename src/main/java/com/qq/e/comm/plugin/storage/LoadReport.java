/*
 * Builds one kind of report on top of JsonReportBase, with chainable setters that write network,
 * page, timestamp and related values into the JSON. setTraceId and setScene share putInt's key,
 * and setCost and setElapsed share putLong's key, so whichever of each pair runs last wins.
 * elapsed and scene are also kept in fields.
 */
package com.qq.e.comm.plugin.storage;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.setting.NetworkType;

public class LoadReport extends JsonReportBase {

    public LoadReport(String json) {
        super(json);
    }

    public LoadReport(int type) {
        super(type);
    }


    public void setInfo(NetworkType networkType) {
        if (null != networkType) {
            // The network type's numeric value is what gets stored; a null type leaves the JSON
            // unchanged.
            put(decrypt_string.decrypt(new int[]{15738, 25, 14}), networkType.getValue());
        }

    }

    public LoadReport setPageType(int pageType) {
        put(decrypt_string.decrypt(new int[]{17762, 16, 17}), pageType);
        return this;
    }

    public LoadReport setTimestamp(long timestamp) {

        put(decrypt_string.decrypt(new int[]{44198, 194, 211}), timestamp);
        return this;
    }

    public LoadReport setTraceId(int traceId) {
        putInt(traceId);
        return this;
    }

    public LoadReport setCost(long cost) {
        putLong(cost);
        return this;
    }

    public LoadReport setPlacementId(String placementId) {
        putString(placementId);
        return this;
    }

    private long elapsed;
    private int scene;

    public LoadReport setElapsed(long elapsed) {
        this.elapsed = elapsed;
        putLong(elapsed);
        return this;
    }

    public LoadReport setScene(int scene) {
        this.scene = scene;
        putInt(scene);
        return this;
    }

    /**
     * Delegates to setParams, so a null ReportInfo is ignored and an empty one is kept without
     * adding a key.
     */
    public void setReportInfo(ReportInfo reportInfo) {
        setParams(reportInfo);
    }

    @Override
    public String getKey() {
        return decrypt_string.decrypt(new int[]{37369, 137, 144});
    }

}
