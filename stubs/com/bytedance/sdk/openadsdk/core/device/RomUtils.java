// Stand-in for the Pangle ad SDK class RomUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.device;

public class RomUtils {
    public RomUtils() {
    }
    public static String getSystemBrand() { return null; }
    public static boolean isCompatibleRom(String systemBrand) { return false; }
    public static boolean isHarmonyOs() { return false; }
    public static boolean isTestBuild() { return false; }
}
