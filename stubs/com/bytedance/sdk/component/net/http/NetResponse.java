// Stand-in for the Pangle ad SDK class NetResponse (members from its callers).
package com.bytedance.sdk.component.net.http;

public interface NetResponse {
    default Object body() { return null; }
    default Object code() { return null; }
    default com.bytedance.sdk.component.net.http.Headers headers() { return null; }
}
