// Stand-in for the Pangle ad SDK class showInPrim (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class showInPrim {
    public showInPrim() {
    }
}
