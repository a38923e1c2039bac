// Stand-in for the GDT SDK's ad request parameters (the app they were made for).
package com.qq.e.comm.plugin.ad;

public class AdParams {

    private final long appId;

    public AdParams(long appId) {
        this.appId = appId;
    }

    public long getAppId() {
        return appId;
    }
}
