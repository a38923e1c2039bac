// Stand-in for the GDT SDK's app download data of an ad (app name and link expiry).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdData2 {
    private final String appName;
    private final long expireTime;

    public AdData2(JSONObject json) {
        this.appName = json == null ? null : json.optString("app_name", null);
        this.expireTime = json == null ? 0L : json.optLong("expire_time", 0L);
    }

    public String getAppName() {
        return appName;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
