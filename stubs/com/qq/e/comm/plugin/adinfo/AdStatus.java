// Stand-in for the GDT SDK's ad status holder (a status code).
package com.qq.e.comm.plugin.adinfo;

public class AdStatus {
    private final int code;

    public AdStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
