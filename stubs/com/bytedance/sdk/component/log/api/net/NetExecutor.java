// Stand-in for the Pangle ad SDK class NetExecutor (members from its callers).
package com.bytedance.sdk.component.log.api.net;

public class NetExecutor {
    public NetExecutor() {
    }
}
