/*
 * Static sensor helpers. Each register method returns at once unless the handler u is set and its
 * f() returns true. If u.z() is true, registration is handed to u.u(ctx, listener, type, delay).
 * Otherwise it goes through the SensorManager cached in ln. The delay goes through u(int) first.
 * Failures are caught and passed to x.u with decoded strings. Unregistering and vibrating do not
 * consult the handler.
 */
package com.bytedance.sdk.openadsdk.p;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.common.decrypt_string;

/**
 * 传感器工具集合。
 * 用于注册陀螺仪、加速度计、磁场与线性加速度传感器，以及触发振动。
 */
public class oe {
    public static final float[] f = new float[3];
    public static final float[] z = new float[3];
    public static final float[] it = new float[9];
    public static final float[] ci = new float[3];
    /**
     * Cached SensorManager, created on first use by u(Context) and then reused for every later
     * call.
     */
    private static SensorManager ln;
    /**
     * With no handler set, u() is true and every register method does nothing.
     */
    public static u u;

    public static void f(Context ctx, SensorEventListener listener, int freq) {
        if (listener == null || ctx == null) {
            return;
        }
        try {
            if (u()) {
                return;
            }
            // Delegation path: the handler receives the sensor type and normalized delay, and the
            // SensorManager is never looked up.
            if (u != null && u.z()) {
                u.u(ctx, listener, Sensor.TYPE_GYROSCOPE, u(freq));
                return;
            }
            SensorManager manager = u(ctx);
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            manager.registerListener(listener, sensor, u(freq));
        } catch (Throwable throwable) {
            String msg = decrypt_string.decrypt(
                    new int[] { 4740, 215, 225, 234, 247, 235, 246, 204, 241, 230 });
            String details = decrypt_string.decrypt(
                    new int[] { 4737, 242, 245, 224, 243, 245, 205, 232, 242, 245, 228, 239, 198, 248, 243, 238, 242,
                            226, 238, 241, 228, 161, 228, 243, 243, 238, 243 });
            x.u(msg, details, throwable);
        }
    }

    /**
     * The same listener is registered for both accelerometer and magnetic field, so it receives
     * events from two sensor types.
     */
    public static void it(Context ctx, SensorEventListener listener, int freq) {
        if (listener == null || ctx == null) {
            return;
        }
        try {
            if (u()) {
                return;
            }
            if (u != null && u.z()) {
                u.u(ctx, listener, Sensor.TYPE_ACCELEROMETER, u(freq));
                u.u(ctx, listener, Sensor.TYPE_MAGNETIC_FIELD, u(freq));
                return;
            }
            SensorManager manager = u(ctx);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), u(freq));
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), u(freq));
        } catch (Throwable throwable) {
            String msg = decrypt_string.decrypt(
                    new int[] { 65158, 213, 227, 232, 245, 233, 244, 206, 243, 228 });
            String details = decrypt_string.decrypt(
                    new int[] { 34032, 131, 132, 145, 130, 132, 188, 153, 131, 132, 149, 158, 162, 159, 132, 145, 132,
                            153, 159, 158, 166, 149, 147, 132, 159, 130, 208, 149, 130, 130 });
            x.u(msg, details, throwable);
        }
    }

    public static void u(u customHandler) {
        u = customHandler;
    }

    public static void z(Context ctx, SensorEventListener listener, int freq) {
        if (listener == null || ctx == null) {
            return;
        }
        try {
            if (u()) {
                return;
            }
            if (u != null && u.z()) {
                u.u(ctx, listener, Sensor.TYPE_LINEAR_ACCELERATION, u(freq));
                return;
            }
            SensorManager manager = u(ctx);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                    u(freq));
        } catch (Throwable throwable) {
            String msg = decrypt_string.decrypt(
                    new int[] { 23884, 31, 41, 34, 63, 35, 62, 4, 57, 46 });
            String details = decrypt_string.decrypt(
                    new int[] { 2272, 147, 148, 129, 146, 148, 172, 137, 147, 148, 133, 142, 172, 137, 142, 133, 129,
                            146, 161, 131, 131, 133, 140, 133, 146, 129, 148, 137, 143, 142, 192, 133, 146, 146, 143,
                            146 });
            x.u(msg, details, throwable);
        }
    }

    /**
     * Double-checked locking creates ln once. The context from the first successful call does the
     * lookup, and contexts passed later are ignored.
     */
    private static SensorManager u(Context ctx) {
        if (ln == null) {
            synchronized (oe.class) {
                if (ln == null) {
                    String service;
                    try {
                        service = decrypt_string.decrypt(
                                new int[] { 23894, 37, 51, 56, 37, 57, 36 });
                    } catch (Throwable throwable) {
                        // A failure to decode the service name becomes
                        // IllegalMonitorStateException. The callers' catch blocks take it as a
                        // Throwable.
                        throw new IllegalMonitorStateException();
                    }
                    ln = (SensorManager) ctx.getSystemService(service);
                }
            }
        }
        return ln;
    }

    /**
     * True means registration must be skipped: either no handler is set or its f() returns false.
     * The base class u returns true from f(), so a handler that does not override f() allows
     * registration.
     */
    private static boolean u() {
        return u == null || !u.f();
    }

    public static void u(Context ctx, SensorEventListener listener, int freq) {
        if (listener == null || ctx == null) {
            return;
        }
        try {
            if (u()) {
                return;
            }
            if (u != null && u.z()) {
                u.u(ctx, listener, Sensor.TYPE_ACCELEROMETER, u(freq));
                return;
            }
            SensorManager manager = u(ctx);
            manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), u(freq));
        } catch (Throwable throwable) {
            String msg = decrypt_string.decrypt(
                    new int[] { 24777, 154, 172, 167, 186, 166, 187, 129, 188, 171 });
            String details = decrypt_string.decrypt(
                    new int[] { 16212, 39, 32, 53, 38, 32, 24, 61, 39, 32, 49, 58, 21, 55, 55, 49, 56, 49, 38, 59, 57,
                            49, 32, 49, 38, 116, 49, 38, 38, 59, 38 });
            x.u(msg, details, throwable);
        }
    }

    /**
     * Not gated by u() and always unregisters through the cached SensorManager, even for listeners
     * that were registered through the handler.
     */
    public static void u(Context ctx, SensorEventListener listener) {
        if (listener == null || ctx == null) {
            return;
        }
        try {
            SensorManager manager = u(ctx);
            manager.unregisterListener(listener);
        } catch (Throwable throwable) {
            String msg = decrypt_string.decrypt(
                    new int[] { 21401, 202, 252, 247, 234, 246, 235, 209, 236, 251 });
            String details = decrypt_string.decrypt(
                    new int[] { 12136, 27, 28, 7, 24, 36, 1, 27, 28, 13, 6, 72, 13, 26, 26, 7, 26 });
            x.u(msg, details, throwable);
        }
    }

    /**
     * Vibrates for duration milliseconds. Unlike the sensor methods it has no try/catch, so
     * exceptions from getSystemService or vibrate reach the caller.
     */
    public static void u(Context ctx, long duration) {
        if (ctx == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) ctx.getSystemService(
                decrypt_string.decrypt(
                        new int[] { 52697, 175, 176, 187, 171, 184, 173, 182, 171 }));
        vibrator.vibrate(duration);
    }

    /**
     * Lets through only the four SensorManager delay constants (FASTEST 0, GAME 1, UI 2, NORMAL
     * 3). Anything else, such as 5 or a raw microsecond value like 20000, becomes SENSOR_DELAY_UI.
     */
    private static int u(int freq) {
        switch (freq) {
            case SensorManager.SENSOR_DELAY_NORMAL:
            case SensorManager.SENSOR_DELAY_UI:
            case SensorManager.SENSOR_DELAY_GAME:
            case SensorManager.SENSOR_DELAY_FASTEST:
                return freq;
            default:
                return SensorManager.SENSOR_DELAY_UI;
        }
    }
}
