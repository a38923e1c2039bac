// Stand-in for the Pangle ad SDK class InteractionInfo (members from its callers).
package com.bytedance.sdk.component.adexpress;

public class InteractionInfo {
    public InteractionInfo() {
    }
}
