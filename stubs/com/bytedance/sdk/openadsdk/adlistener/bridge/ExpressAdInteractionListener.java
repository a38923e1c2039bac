// Stand-in for the Pangle ad SDK class ExpressAdInteractionListener (members from its callers).
package com.bytedance.sdk.openadsdk.adlistener.bridge;

public class ExpressAdInteractionListener {
    public ExpressAdInteractionListener() {
    }
}
