// Stand-in for the Pangle ad SDK class RequestExtra (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class RequestExtra {
    public RequestExtra() {
    }
    public int flag;
    public int retryCount;
    public int state;
    public String tag;
    public Object updateTime;
    public int version;
}
