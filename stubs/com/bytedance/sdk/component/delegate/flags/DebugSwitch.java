// Stand-in for the Pangle ad SDK class DebugSwitch (members from its callers).
package com.bytedance.sdk.component.delegate.flags;

public class DebugSwitch {
    public DebugSwitch() {
    }
    public static void setEnabled(boolean enabled) {}
}
