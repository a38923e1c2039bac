// Stand-in for the Pangle ad SDK class InteractActionUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.interaction.action.type;

public class InteractActionUtils {
    public InteractActionUtils() {
    }
    public static boolean isInteractType(int interactType) { return false; }
}
