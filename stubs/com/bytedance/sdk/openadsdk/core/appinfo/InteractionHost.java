// Stand-in for the Pangle ad SDK class InteractionHost (members from its callers).
package com.bytedance.sdk.openadsdk.core.appinfo;

public interface InteractionHost {
    default Object onInteraction(int type) { return null; }
}
