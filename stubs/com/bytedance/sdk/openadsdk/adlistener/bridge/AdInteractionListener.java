// Stand-in for the Pangle ad SDK class AdInteractionListener (members from its callers).
package com.bytedance.sdk.openadsdk.adlistener.bridge;

public class AdInteractionListener {
    public AdInteractionListener() {
    }
}
