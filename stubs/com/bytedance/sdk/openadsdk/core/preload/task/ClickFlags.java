// Stand-in for the Pangle ad SDK class ClickFlags (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class ClickFlags {
    public ClickFlags() {
    }
    public static Object interactClicked;
}
