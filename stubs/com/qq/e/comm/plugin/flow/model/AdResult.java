// Stand-in for the GDT SDK's page cache config result handed to the source loaders.
package com.qq.e.comm.plugin.flow.model;

public class AdResult<T> {
    private final int code;
    private final int status;
    private final String detail;

    public AdResult(int code, int status, String detail) {
        this.code = code;
        this.status = status;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }
}
