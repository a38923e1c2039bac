// Stand-in for the Pangle ad SDK class InteractCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractCallback {
    public InteractCallback() {
    }
}
