// Stand-in for the GDT SDK's ad load request (the key its load reports are grouped under).
package com.qq.e.comm.plugin.config4;

public class AdRequest {

    private final String requestKey;

    public AdRequest(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getRequestKey() {
        return requestKey;
    }
}
