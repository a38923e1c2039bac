// Stand-in for the Pangle ad SDK class InteractTypeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.interact;

public class InteractTypeUtils {
    public InteractTypeUtils() {
    }
    public static int getInteractType(java.util.Map<String,Object> p0) { return 0; }
    public static Object getSourceValue(Object p0) { return null; }
}
