// Stand-in for the GDT SDK's ad status holder (a status code).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdStatus {
    private final int code;
    private JSONObject json;

    public AdStatus(int code) {
        this.code = code;
    }

    public AdStatus(JSONObject json) {
        this(0);
        this.json = json;
    }

    public int getCode() {
        return code;
    }
}
