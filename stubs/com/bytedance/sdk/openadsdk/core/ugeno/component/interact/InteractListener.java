// Stand-in for the Pangle ad SDK class InteractListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractListener {
    public InteractListener() {
    }
    public void onInteract() {}
}
