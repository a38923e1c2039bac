// Stand-in for the Pangle ad SDK class FlagConstants (members from its callers).
package com.bytedance.sdk.openadsdk.core.device;

public class FlagConstants {
    public FlagConstants() {
    }
    public static class FFlags {
        public static long value() { return 0L; }
    }
    public static class ZFlags {
        public static long value() { return 0L; }
    }
}
