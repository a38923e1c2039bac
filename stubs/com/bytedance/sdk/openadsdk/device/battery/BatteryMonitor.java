// Stand-in for the Pangle ad SDK class BatteryMonitor (members from its callers).
package com.bytedance.sdk.openadsdk.device.battery;

public class BatteryMonitor {
    public BatteryMonitor() {
    }
    public static void onChargingChanged(boolean charging) {}
    public static void updateLevel(android.content.Context context) {}
    public static void updateStatus(android.content.Context context) {}
}
