// Stand-in for the Pangle ad SDK class AttachmentListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class AttachmentListener {
    public AttachmentListener() {
    }
}
