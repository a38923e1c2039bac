// Stand-in for the Pangle ad SDK class RenderModeUtils (members from its callers).
package com.bytedance.sdk.component.adexpress.util;

public class RenderModeUtils {
    public RenderModeUtils() {
    }
    public static boolean isSupported(String mode) { return false; }
}
