package com.bytedance.sdk.openadsdk.core.device;

public class BitFlags {

    /**
     * 是否包含 Z flag
     * @param value 待比较的值
     */
    public static boolean containsZFlags(long value) {
        // Delegates to containsFlags, so every bit of the Z mask must be present.
        long flags = FlagConstants.ZFlags.value();
        return containsFlags(value, flags);
    }

    /**
     * 是否包含 F flag
     * @param value 待比较的值
     */
    public static boolean containsFFlags(long value) {
        long flags = FlagConstants.FFlags.value();
        return containsFlags(value, flags);
    }

    /**
     * 判断 flags 是 value 的子集
     * @param value    待比较的值
     * @param flags    要判断的 flags
     */
    public static boolean containsFlags(long value, long flags) {
        // A zero flags mask always yields true, and every bit of flags must be set in value; one
        // matching bit is not enough.
        return (value & flags) == flags;
    }

}
