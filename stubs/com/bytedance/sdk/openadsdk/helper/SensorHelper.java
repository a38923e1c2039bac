// Stand-in for the Pangle ad SDK class SensorHelper (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class SensorHelper {
    public SensorHelper() {
    }
    public static float[] accelerometerValues;
    public static float[] geomagneticValues;
    public static float[] orientationValues;
    public static float[] rotationMatrix;
    public static void registerAccelerometer(android.content.Context p0, android.hardware.SensorEventListener p1, int p2) {}
    public static void registerGyroscope(android.content.Context p0, android.hardware.SensorEventListener p1, int p2) {}
    public static void registerLinearAcceleration(android.content.Context p0, android.hardware.SensorEventListener p1, int p2) {}
    public static void registerMotionSensors(android.content.Context p0, android.hardware.SensorEventListener p1, int p2) {}
    public static void unregisterSensorListener(android.content.Context p0, android.hardware.SensorEventListener p1) {}
    public static void vibrate(android.content.Context p0, long p1) {}
}
