// Stand-in for the Pangle ad SDK class ExpressVideoAdListener (members from its callers).
package com.bytedance.sdk.openadsdk.adlistener.bridge;

public class ExpressVideoAdListener {
    public ExpressVideoAdListener() {
    }
}
