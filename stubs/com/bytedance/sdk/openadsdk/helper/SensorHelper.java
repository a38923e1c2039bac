// Stand-in for the Pangle ad SDK class SensorHelper (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class SensorHelper {
    public SensorHelper() {
    }
    public static float[] accelerometerValues;
    public static float[] geomagneticValues;
    public static float[] orientationValues;
    public static float[] rotationMatrix;
    public static void registerAccelerometer(android.content.Context context, android.hardware.SensorEventListener accelListener, int interval) {}
    public static void registerGyroscope(android.content.Context context, android.hardware.SensorEventListener gyroListener, int interval) {}
    public static void registerLinearAcceleration(android.content.Context context, android.hardware.SensorEventListener linearAccelListener, int interval) {}
    public static void registerMotionSensors(android.content.Context context, android.hardware.SensorEventListener orientationListener, int interval) {}
    public static void unregisterSensorListener(android.content.Context context, android.hardware.SensorEventListener accelListener) {}
    public static void vibrate(android.content.Context context, long duration) {}
}
