// Stand-in for the Pangle ad SDK class NetClientAdapter (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class NetClientAdapter {
    public NetClientAdapter() {
    }
}
