// Stand-in for the Pangle ad SDK class RequestExtra (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class RequestExtra {
    public RequestExtra() {
    }
    public Object flag;
    public Object retryCount;
    public Object state;
    public Object tag;
    public Object updateTime;
    public Object version;
}
