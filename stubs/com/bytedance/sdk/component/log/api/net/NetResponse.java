// Stand-in for the Pangle ad SDK class NetResponse (members from its callers).
package com.bytedance.sdk.component.log.api.net;

public interface NetResponse {
    default String getBody() { return null; }
    default int getCode() { return 0; }
    default java.util.Map<String, String> getHeaders() { return null; }
    default String getMessage() { return null; }
    default boolean isSuccess() { return false; }
}
