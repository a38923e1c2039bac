// Stand-in for the Pangle ad SDK class InteractTypeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.interact;

public class InteractTypeUtils {
    public InteractTypeUtils() {
    }
    public static int getInteractType(java.util.Map<String,Object> extraParams) { return 0; }
    public static Object getSourceValue(Object source) { return null; }
}
