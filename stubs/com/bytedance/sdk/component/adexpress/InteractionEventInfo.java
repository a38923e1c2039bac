// Stand-in for the Pangle ad SDK class InteractionEventInfo (members from its callers).
package com.bytedance.sdk.component.adexpress;

public class InteractionEventInfo {
    public InteractionEventInfo() {
    }
}
