// Stand-in for the Pangle ad SDK class InteractAction (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class InteractAction {
    public InteractAction() {
    }
    public void finish() {}
}
