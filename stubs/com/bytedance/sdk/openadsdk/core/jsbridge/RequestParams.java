// Stand-in for the Pangle ad SDK class RequestParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.jsbridge;

public class RequestParams {
    public RequestParams() {
    }
}
