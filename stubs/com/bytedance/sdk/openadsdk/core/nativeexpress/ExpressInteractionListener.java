// Stand-in for the Pangle ad SDK class ExpressInteractionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressInteractionListener {
    public ExpressInteractionListener() {
    }
}
