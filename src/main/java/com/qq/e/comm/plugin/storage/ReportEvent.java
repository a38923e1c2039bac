/*
 * Builds another JsonReportBase report kind whose setters either write into the JSON or only store
 * a field. Page size and page index are both written and kept for their getters. Network type and
 * positive durations are written only. Report state, status code and result code are only stored
 * in fields.
 */
package com.qq.e.comm.plugin.storage;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.setting.NetworkType;

public class ReportEvent extends JsonReportBase {

    private int pageSize;
    private int pageIndex;
    private int reportState;
    private int statusCode;
    private int resultCode;


    public ReportEvent(String json) {
        super(json);
    }

    public ReportEvent(int type) {
        super(type);
    }


    public void setInfo(NetworkType networkType) {
        if (null != networkType) {
            // The network type's numeric value is written; a null type writes nothing.
            put(decrypt_string.decrypt(new int[]{58331, 184, 175}), networkType.getValue());
        }
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    private int subType;
    private int errorCode;

    /**
     * The source type and error code of a template report; they add nothing to the JSON.
     */
    public void setType(int subType) {
        this.subType = subType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setDuration(int duration) {
        // A zero or negative duration leaves the key absent rather than writing 0.
        if (duration > 0) {
            put(decrypt_string.decrypt(new int[]{47894, 119, 114, 117, 120, 98}), duration);
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        put(decrypt_string.decrypt(new int[]{6764, 9, 2, 25, 1, 51, 15, 3, 8, 9}), pageSize);
    }

    /**
     * This is the key under which JsonReportBase writes the type in one constructor and reads it
     * back in the other.
     */
    @Override
    public String getKey() {
        return decrypt_string.decrypt(new int[]{36381, 120, 116});
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        put(decrypt_string.decrypt(new int[]{35069, 152, 143, 143, 146, 143, 162, 158, 146, 153, 152}), pageIndex);
    }


    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
