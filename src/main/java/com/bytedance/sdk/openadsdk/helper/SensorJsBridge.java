/*
 * Routes named script calls, each carrying an optional JSONObject of parameters, to queries and
 * actions on an EventReporter host or its controller. It also pushes accelerometer, gyroscope,
 * linear-acceleration and orientation readings back to the host as events. registerHandlers fills
 * one HashMap with anonymous JsHandler objects during construction, and dispatch looks a name up
 * there and returns that handler's JSONObject reply. Most replies carry a flag entry set to 1 when
 * the action ran and -1 when the host or controller could not be reached. The host is held weakly,
 * so handlers and listeners look it up again on each use and fall back to -1 or silence once it is
 * gone. Sensor streaming is started and stopped by handler calls, and unregisterListeners stops
 * all four streams at once.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps named JS calls to actions on the host and streams sensor readings back to it.
 */
public class SensorJsBridge {
    /**
     * Taken from the host once, in the constructor, and held strongly. Every SensorHelper call
     * uses it, so sensor registration, unregistration and vibration still reach the system after
     * the host has been collected.
     */
    private Context context;
    /**
     * Weak, so this bridge does not keep the host reachable. Once the referent is cleared,
     * findHost returns null and each host-dependent path takes its -1 or early-return branch.
     */
    private WeakReference<EventReporter> hostRef;
    /**
     * Maps decoded call names to handlers. It is filled only by registerHandlers during
     * construction and read by dispatch and getHandlerNames, so after the constructor returns its
     * contents do not change through this class.
     */
    private Map<String, JsHandler> handlers = new HashMap<>();
    /**
     * Streams raw accelerometer readings, acceleration including gravity in m/s² per the Android
     * sensor framework, to the host as a three-entry payload. It is an inner class, so it holds
     * this bridge for as long as it stays registered.
     */
    private SensorEventListener accelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A listener object can be attached to several sensors, so events from any other
            // sensor type are ignored here.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The host is looked up on every event. If it has been collected, the reading is
                // dropped but the listener stays registered until one of the stop handlers or
                // unregisterListeners removes it.
                EventReporter host = findHost();
                if (host == null) {
                    return;
                }
                // For this sensor type Android fills values[0..2] with the x, y and z axes in
                // device coordinates.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // JSONObject.put(String, double) rejects NaN and infinite values. A non-finite
                // reading therefore throws, is swallowed here together with any failure from
                // sendEvent, and only that one event is lost.
                try {
                    JSONObject payload = new JSONObject();
                    payload.put(decrypt_string.decrypt(new int[]{2058, 114}), x);
                    payload.put(decrypt_string.decrypt(new int[]{39471, 86}), y);
                    payload.put(decrypt_string.decrypt(new int[]{59055, 213}), z);
                    // The event name is decoded again on every reading; the payload is a fresh
                    // object each time, so the host may keep it.
                    host.sendEvent(decrypt_string.decrypt(new int[]{514, 99, 97, 97, 103, 110, 103, 112, 109, 111, 103, 118, 103, 112, 93, 97, 99, 110, 110, 96, 99, 97, 105}), payload);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are not forwarded; payloads carry values only.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Streams gyroscope rates converted from radians per second to degrees per second. For
     * example, a raw 0.5 rad/s becomes Math.toDegrees(0.5) ≈ 28.65 and is sent as the float
     * 28.647888.
     */
    private SensorEventListener gyroListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Same type filter as the accelerometer listener, so only gyroscope events reach the
            // host through this object.
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                EventReporter host = findHost();
                if (host == null) {
                    return;
                }
                // Conversion happens before the host's payload is built, so the host never sees
                // radians from this listener, unlike the orientation listener below.
                float x = (float) Math.toDegrees(event.values[0]);
                float y = (float) Math.toDegrees(event.values[1]);
                float z = (float) Math.toDegrees(event.values[2]);
                // As with the other listeners, a JSON or sendEvent failure drops only this reading
                // and leaves the listener registered.
                try {
                    JSONObject payload = new JSONObject();
                    payload.put(decrypt_string.decrypt(new int[]{2070, 110}), x);
                    payload.put(decrypt_string.decrypt(new int[]{52237, 116}), y);
                    payload.put(decrypt_string.decrypt(new int[]{8250, 64}), z);
                    host.sendEvent(decrypt_string.decrypt(new int[]{26187, 44, 50, 57, 36, 20, 40, 42, 39, 39, 41, 42, 40, 32}), payload);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are ignored for the gyroscope as well.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Streams linear acceleration, which Android defines as acceleration with gravity removed, in
     * m/s², with no unit conversion. A device lying still reports values near 0 on every axis
     * here, while the accelerometer listener would show about 9.81 on the axis facing up.
     */
    private SensorEventListener linearAccelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Filters on the linear-acceleration type, so the same object attached to another
            // sensor sends nothing.
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                EventReporter host = findHost();
                if (host == null) {
                    return;
                }
                // Raw axis values are forwarded as-is, in the same x, y, z order as the
                // accelerometer payload but under their own keys.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                try {
                    JSONObject payload = new JSONObject();
                    payload.put(decrypt_string.decrypt(new int[]{1650, 10}), x);
                    payload.put(decrypt_string.decrypt(new int[]{57264, 201}), y);
                    payload.put(decrypt_string.decrypt(new int[]{63284, 78}), z);
                    host.sendEvent(decrypt_string.decrypt(new int[]{20782, 79, 77, 77, 75, 66, 75, 92, 65, 67, 75, 90, 75, 92, 113, 73, 92, 79, 90, 71, 88, 71, 90, 87, 66, 75, 93, 93, 113, 77, 79, 66, 66, 76, 79, 77, 69}), payload);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are not reported.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    // Combines accelerometer and magnetic field readings into an orientation.
    private SensorEventListener orientationListener = new SensorEventListener() {
        // The same object receives both sensor types, so which array is refreshed depends on the
        // event's type.
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Each event refreshes only its own sensor's array, so the rotation always pairs the
            // newest accelerometer reading with the newest magnetic reading, whichever arrived
            // last.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The four arrays are static fields of SensorHelper, shared by every bridge
                // instance and any other code that uses them. The copy length is the destination's
                // length, not the event's.
                System.arraycopy(event.values, 0, SensorHelper.accelerometerValues, 0, SensorHelper.accelerometerValues.length);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, SensorHelper.geomagneticValues, 0, SensorHelper.geomagneticValues.length);
            }
            // Recomputed on every event of either type, so the host receives roughly as many
            // orientation events as the two sensors deliver together. The inclination matrix
            // argument is null because only the rotation is used.
            SensorManager.getRotationMatrix(SensorHelper.rotationMatrix, null, SensorHelper.accelerometerValues, SensorHelper.geomagneticValues);
            // getOrientation writes azimuth, pitch and roll, in that order, in radians into
            // orientationValues. Unlike the gyroscope listener, no conversion to degrees follows.
            SensorManager.getOrientation(SensorHelper.rotationMatrix, SensorHelper.orientationValues);
            // The shared arrays are updated before the host check, so readings keep flowing into
            // SensorHelper's state even after the host is gone.
            EventReporter host = findHost();
            if (host == null) {
                return;
            }
            // Index 0 is azimuth, 1 is pitch and 2 is roll, per SensorManager.getOrientation. For
            // example, a device turned a quarter turn from magnetic north reports an azimuth of
            // about ±1.57.
            float x = SensorHelper.orientationValues[0];
            float y = SensorHelper.orientationValues[1];
            float z = SensorHelper.orientationValues[2];
            // The payload and event send are guarded like the other listeners, so one failing
            // event does not unregister anything.
            try {
                JSONObject payload = new JSONObject();
                payload.put(decrypt_string.decrypt(new int[]{35906, 35, 46, 50, 42, 35}), x);
                payload.put(decrypt_string.decrypt(new int[]{30805, 55, 48, 33, 52}), y);
                payload.put(decrypt_string.decrypt(new int[]{6519, 16, 22, 26, 26, 22}), z);
                host.sendEvent(decrypt_string.decrypt(new int[]{27731, 33, 60, 39, 50, 39, 58, 60, 61, 12, 37, 54, 48, 39, 60, 33, 12, 48, 50, 63, 63, 49, 50, 48, 56}), payload);
            } catch (Throwable ignored) {
            }
        }

        // Accuracy changes from either sensor are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * The host must be non-null because getContext is called on it immediately. Handlers are
     * registered here, once, so dispatch works as soon as construction finishes, and the host
     * reference is never replaced afterwards.
     */
    public SensorJsBridge(EventReporter host) {
        this.context = host.getContext();
        this.hostRef = new WeakReference<>(host);
        registerHandlers();
    }

    /**
     * Returns null either when the host has been collected or when the host itself reports no
     * controller. The controller-backed handlers treat both cases alike and answer with the -1
     * flag.
     */
    private BaseHandler findController() {
        EventReporter host = findHost();
        if (host == null) {
            return null;
        }
        return host.getController();
    }

    /**
     * hostRef is assigned in the constructor, so in practice null comes back only when the weak
     * referent has been cleared.
     */
    private EventReporter findHost() {
        if (hostRef == null) {
            return null;
        }
        return hostRef.get();
    }

    /**
     * Each put maps one decoded name to an anonymous handler. HashMap.put replaces any earlier
     * entry under an equal key, so if two names decoded alike, the later registration would be the
     * one dispatch finds.
     */
    private void registerHandlers() {
        // Answers with the host's view-state object plus a flag of 1. The flag is written into
        // whatever object the host returned. If the host returns null, or is gone, a fresh object
        // holding only the -1 flag is returned instead.
        handlers.put(decrypt_string.decrypt(new int[]{64567, 86, 83, 126, 89, 81, 88}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                if (host != null) {
                    JSONObject result = host.getViewState();
                    if (result != null) {
                        result.put(decrypt_string.decrypt(new int[]{8972, 111, 99, 104, 105}), 1);
                    } else {
                        result = new JSONObject();
                        result.put(decrypt_string.decrypt(new int[]{8972, 111, 99, 104, 105}), -1);
                    }
                    return result;
                }
                JSONObject fallback = new JSONObject();
                fallback.put(decrypt_string.decrypt(new int[]{8972, 111, 99, 104, 105}), -1);
                return fallback;
            }
        });
        // Builds a capability and device description: fixed constant entries first, then every
        // registered handler name, then host-supplied device fields and extras. With no host, the
        // reply still holds the constants and the name list.
        handlers.put(decrypt_string.decrypt(new int[]{33852, 93, 76, 76, 117, 82, 90, 83}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject payload = new JSONObject();
                payload.put(decrypt_string.decrypt(new int[]{45633, 34, 46, 37, 36}), 1);
                payload.put(decrypt_string.decrypt(new int[]{44283, 154, 139, 139, 181, 154, 150, 158}), decrypt_string.decrypt(new int[]{65411, 243, 239, 226, 250, 226, 225, 239, 230, 220, 240, 231, 232}));
                payload.put(decrypt_string.decrypt(new int[]{16175, 95, 67, 78, 86, 78, 77, 67, 74, 124, 75, 68, 106, 75, 70, 91, 70, 64, 65}), decrypt_string.decrypt(new int[]{649, 191, 167, 188, 167, 184}));
                // Names come from the live key set at call time, in HashMap iteration order, which
                // is unspecified. The list includes this handler's own name.
                JSONArray handlerNames = new JSONArray();
                for (String name : getHandlerNames()) {
                    handlerNames.put(name);
                }
                payload.put(decrypt_string.decrypt(new int[]{7995, 72, 78, 75, 75, 84, 73, 79, 119, 82, 72, 79}), handlerNames);
                // Host fields are added only when the host is still reachable; otherwise the reply
                // silently lacks them rather than carrying a -1 flag, since the flag was already
                // set to 1 above.
                EventReporter host = findHost();
                if (host != null) {
                    String osVersion = host.getOsVersion();
                    payload.put(decrypt_string.decrypt(new int[]{31019, 79, 78, 93, 66, 72, 78, 98, 79}), osVersion);
                    String deviceBrand = host.getDeviceBrand();
                    payload.put(decrypt_string.decrypt(new int[]{33104, 62, 53, 36, 4, 41, 32, 53}), deviceBrand);
                    String deviceModel = host.getDeviceModel();
                    payload.put(decrypt_string.decrypt(new int[]{52828, 53, 50, 50, 57, 46, 29, 44, 44, 18, 61, 49, 57}), deviceModel);
                    // Reuses the encoded key array of the constant entry written first, so when a
                    // host exists its app version takes that constant's place in the reply.
                    payload.put(decrypt_string.decrypt(new int[]{44283, 154, 139, 139, 181, 154, 150, 158}), host.getAppVersion());
                    String deviceId = host.getDeviceId();
                    payload.put(decrypt_string.decrypt(new int[]{54098, 51, 34, 34, 4, 55, 32, 33, 59, 61, 60}), deviceId);
                    // Extras are written after the fixed fields, so an extra whose key matches a
                    // fixed entry overwrites it. Among extras, the map's own iteration order
                    // decides.
                    Map<String, String> extras = host.getExtraInfo();
                    for (String key : extras.keySet()) {
                        payload.put(key, extras.get(key));
                    }
                }
                return payload;
            }
        });
        // Returns only constant values and a flag of 1. It needs neither host nor parameters, so
        // it answers the same way before and after the host is collected.
        handlers.put(decrypt_string.decrypt(new int[]{53496, 136, 148, 153, 129, 153, 154, 148, 157, 171, 188, 179, 177, 150, 158, 151}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                result.put(decrypt_string.decrypt(new int[]{28867, 160, 172, 167, 166}), 1);
                result.put(decrypt_string.decrypt(new int[]{33940, 245, 228, 228, 218, 245, 249, 241}), decrypt_string.decrypt(new int[]{61053, 13, 17, 28, 4, 28, 31, 17, 24, 34, 14, 25, 22}));
                result.put(decrypt_string.decrypt(new int[]{42170, 202, 214, 219, 195, 219, 216, 214, 223, 233, 222, 209, 255, 222, 211, 206, 211, 213, 212}), decrypt_string.decrypt(new int[]{11460, 242, 234, 241, 234, 245}));
                result.put(decrypt_string.decrypt(new int[]{53494, 153, 133}), decrypt_string.decrypt(new int[]{55974, 199, 200, 194, 212, 201, 207, 194}));
                return result;
            }
        });
        // Forwards the parameters, possibly null, to the controller's onRequest. The flag is 1
        // when a controller existed at call time, not a report of what onRequest did with the
        // data.
        handlers.put(decrypt_string.decrypt(new int[]{51394, 177, 183, 160, 177, 161, 176, 171, 160, 167, 157, 163, 178, 178, 157, 163, 166}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{16460, 47, 35, 40, 41}), -1);
                    return result;
                }
                controller.onRequest(parameters);
                result.put(decrypt_string.decrypt(new int[]{16460, 47, 35, 40, 41}), 1);
                return result;
            }
        });
        // Same shape as the previous controller call but invokes onSend. A throw from onSend is
        // not caught here and ends in dispatch's null reply.
        handlers.put(decrypt_string.decrypt(new int[]{3448, 28, 23, 15, 22, 20, 23, 25, 28, 39, 25, 8, 8, 39, 25, 28}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{14263, 212, 216, 211, 210}), -1);
                    return result;
                }
                controller.onSend(parameters);
                result.put(decrypt_string.decrypt(new int[]{14263, 212, 216, 211, 210}), 1);
                return result;
            }
        });
        // Reports whether the host has gyroscope use enabled as a boolean entry next to the flag.
        // It does not check whether a gyroscope stream is currently registered through this
        // bridge.
        handlers.put(decrypt_string.decrypt(new int[]{35566, 135, 157, 184, 135, 139, 153, 143, 140, 130, 139}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{3666, 49, 61, 54, 55}), -1);
                    return result;
                }
                result.put(decrypt_string.decrypt(new int[]{3666, 49, 61, 54, 55}), 1);
                boolean gyroEnabled = host.isGyroEnabled();
                result.put(decrypt_string.decrypt(new int[]{19371, 221, 194, 206, 220, 248, 223, 202, 223, 222, 216}), gyroEnabled);
                return result;
            }
        });
        // Returns the host's current shaking state as a boolean. With no host, the reply carries
        // only the -1 flag and no boolean, so callers must test the flag before reading it.
        handlers.put(decrypt_string.decrypt(new int[]{50454, 113, 115, 98, 64, 121, 122, 99, 123, 115}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{22849, 34, 46, 37, 36}), -1);
                    return result;
                }
                result.put(decrypt_string.decrypt(new int[]{22849, 34, 46, 37, 36}), 1);
                boolean shaking = host.isShaking();
                result.put(decrypt_string.decrypt(new int[]{9767, 66, 73, 67, 68, 70, 85, 67, 120, 74, 82, 83, 66}), shaking);
                return result;
            }
        });
        // On the host path, the empty object created above is discarded and the host's view-rect
        // object is returned with the flag added to it.
        handlers.put(decrypt_string.decrypt(new int[]{45440, 231, 229, 244, 211, 227, 242, 229, 229, 238, 211, 233, 250, 229}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{1849, 90, 86, 93, 92}), -1);
                    return result;
                }
                result = host.getViewRect();
                result.put(decrypt_string.decrypt(new int[]{1849, 90, 86, 93, 92}), 1);
                return result;
            }
        });
        // Starts the accelerometer stream. The interval defaults to 2 when parameters are null,
        // lack the key, or hold a value optInt cannot coerce; a numeric string such as "5" is
        // coerced to 5. Failures are caught here, logged, and reported as a -1 flag plus the
        // exception text, so dispatch never sees them.
        handlers.put(decrypt_string.decrypt(new int[]{47093, 134, 129, 148, 135, 129, 170, 148, 150, 150, 144, 153, 144, 135, 154, 152, 144, 129, 144, 135, 170, 154, 151, 134, 144, 135, 131, 144, 135}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = 2;
                    if (parameters != null) {
                        interval = parameters.optInt(decrypt_string.decrypt(new int[]{56017, 184, 191, 165, 180, 163, 167, 176, 189, 142, 176, 191, 181, 163, 190, 184, 181}), 2);
                    }
                    // Always passes the same accelListener field, so repeated start calls hand
                    // SensorHelper one listener object, and a single stop call names that same
                    // object.
                    SensorHelper.registerAccelerometer(context, accelListener, interval);
                    result.put(decrypt_string.decrypt(new int[]{55995, 216, 212, 223, 222}), 1);
                } catch (Throwable e) {
                    // The exception is logged before the reply is built, so the log records the
                    // failure even if the caller ignores the error text.
                    Logger.log(decrypt_string.decrypt(new int[]{8998, 118, 74, 71, 95, 71, 68, 74, 67, 108, 85, 100, 84, 79, 66, 65, 67}), decrypt_string.decrypt(new int[]{26603, 130, 133, 157, 132, 128, 142, 203, 152, 159, 138, 153, 159, 180, 138, 136, 136, 142, 135, 142, 153, 132, 134, 142, 159, 142, 153, 180, 132, 137, 152, 142, 153, 157, 142, 153, 203, 142, 153, 153, 132, 153}), e);
                    result.put(decrypt_string.decrypt(new int[]{55995, 216, 212, 223, 222}), -1);
                    result.put(decrypt_string.decrypt(new int[]{60277, 22, 26, 17, 16, 56, 6, 18}), e.toString());
                }
                return result;
            }
        });
        // Stops only the accelerometer listener. This is also the only listener a failed start
        // could have left behind for this sensor, since the field object never changes.
        handlers.put(decrypt_string.decrypt(new int[]{31087, 12, 3, 0, 28, 10, 48, 14, 12, 12, 10, 3, 10, 29, 0, 2, 10, 27, 10, 29, 48, 0, 13, 28, 10, 29, 25, 10, 29}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    // Unregistration goes through the stored context, so it works after the host
                    // is gone.
                    SensorHelper.unregisterSensorListener(context, accelListener);
                    result.put(decrypt_string.decrypt(new int[]{28023, 20, 24, 19, 18}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{36675, 19, 47, 34, 58, 34, 33, 47, 38, 9, 48, 1, 49, 42, 39, 36, 38}), decrypt_string.decrypt(new int[]{39452, 117, 114, 106, 115, 119, 121, 60, 127, 112, 115, 111, 121, 67, 125, 127, 127, 121, 112, 121, 110, 115, 113, 121, 104, 121, 110, 67, 115, 126, 111, 121, 110, 106, 121, 110, 60, 121, 110, 110, 115, 110}), e);
                    result.put(decrypt_string.decrypt(new int[]{28023, 20, 24, 19, 18}), -1);
                    result.put(decrypt_string.decrypt(new int[]{35331, 96, 108, 103, 102, 78, 112, 100}), e.toString());
                }
                return result;
            }
        });
        // Starts the gyroscope stream with the same interval rules as the accelerometer start:
        // default 2, overridden by an integer-coercible parameter. Readings arrive in degrees per
        // second through gyroListener.
        handlers.put(decrypt_string.decrypt(new int[]{26139, 104, 111, 122, 105, 111, 68, 124, 98, 105, 116, 68, 116, 121, 104, 126, 105, 109, 126, 105}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = 2;
                    if (parameters != null) {
                        interval = parameters.optInt(decrypt_string.decrypt(new int[]{35364, 77, 74, 80, 65, 86, 82, 69, 72, 123, 69, 74, 64, 86, 75, 77, 64}), 2);
                    }
                    // Any failure, including one from SensorHelper when the device lacks the
                    // sensor, ends in the catch block and becomes the -1 flag plus error text.
                    SensorHelper.registerGyroscope(context, gyroListener, interval);
                    result.put(decrypt_string.decrypt(new int[]{54254, 141, 129, 138, 139}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{60492, 28, 32, 45, 53, 45, 46, 32, 41, 6, 63, 14, 62, 37, 40, 43, 41}), decrypt_string.decrypt(new int[]{60943, 102, 97, 121, 96, 100, 106, 47, 124, 123, 110, 125, 123, 80, 104, 118, 125, 96, 80, 96, 109, 124, 106, 125, 121, 106, 125, 47, 106, 125, 125, 96, 125}), e);
                    result.put(decrypt_string.decrypt(new int[]{54254, 141, 129, 138, 139}), -1);
                    result.put(decrypt_string.decrypt(new int[]{10421, 214, 218, 209, 208, 248, 198, 210}), e.toString());
                }
                return result;
            }
        });
        // Stops the gyroscope stream by removing gyroListener, and reports failures the same way
        // as the start handler.
        handlers.put(decrypt_string.decrypt(new int[]{33814, 117, 122, 121, 101, 115, 73, 113, 111, 100, 121, 73, 121, 116, 101, 115, 100, 96, 115, 100}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensorListener(context, gyroListener);
                    result.put(decrypt_string.decrypt(new int[]{35241, 202, 198, 205, 204}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{31906, 242, 206, 195, 219, 195, 192, 206, 199, 232, 209, 224, 208, 203, 198, 197, 199}), decrypt_string.decrypt(new int[]{48424, 65, 70, 94, 71, 67, 77, 8, 75, 68, 71, 91, 77, 119, 79, 81, 90, 71, 119, 71, 74, 91, 77, 90, 94, 77, 90, 8, 77, 90, 90, 71, 90}), e);
                    result.put(decrypt_string.decrypt(new int[]{35241, 202, 198, 205, 204}), -1);
                    result.put(decrypt_string.decrypt(new int[]{14752, 195, 207, 196, 197, 237, 211, 199}), e.toString());
                }
                return result;
            }
        });
        // Starts the linear-acceleration stream, again with 2 as the default interval when
        // parameters are null or the value cannot be read as an integer.
        handlers.put(decrypt_string.decrypt(new int[]{12109, 62, 57, 44, 63, 57, 18, 44, 46, 46, 40, 33, 40, 63, 34, 32, 40, 57, 40, 63, 18, 42, 63, 44, 57, 36, 59, 36, 57, 52, 33, 40, 62, 62, 18, 34, 47, 62, 40, 63, 59, 40, 63}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = 2;
                    if (parameters != null) {
                        interval = parameters.optInt(decrypt_string.decrypt(new int[]{42863, 6, 1, 27, 10, 29, 25, 14, 3, 48, 14, 1, 11, 29, 0, 6, 11}), 2);
                    }
                    // linearAccelListener is the only object this bridge ever registers for this
                    // stream, matching the one the stop handler removes.
                    SensorHelper.registerLinearAcceleration(context, linearAccelListener, interval);
                    result.put(decrypt_string.decrypt(new int[]{56795, 184, 180, 191, 190}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{51929, 137, 181, 184, 160, 184, 187, 181, 188, 147, 170, 155, 171, 176, 189, 190, 188}), decrypt_string.decrypt(new int[]{13614, 71, 64, 88, 65, 69, 75, 14, 93, 90, 79, 92, 90, 113, 79, 77, 77, 75, 66, 75, 92, 65, 67, 75, 90, 75, 92, 113, 73, 92, 79, 90, 71, 88, 71, 90, 87, 66, 75, 93, 93, 113, 65, 76, 93, 75, 92, 88, 75, 92, 14, 75, 92, 92, 65, 92}), e);
                    result.put(decrypt_string.decrypt(new int[]{56795, 184, 180, 191, 190}), -1);
                    result.put(decrypt_string.decrypt(new int[]{9508, 71, 75, 64, 65, 105, 87, 67}), e.toString());
                }
                return result;
            }
        });
        // Stops the linear-acceleration stream. Its reply shape matches the other stop handlers:
        // the flag, plus error text only on failure.
        handlers.put(decrypt_string.decrypt(new int[]{50737, 82, 93, 94, 66, 84, 110, 80, 82, 82, 84, 93, 84, 67, 94, 92, 84, 69, 84, 67, 110, 86, 67, 80, 69, 88, 71, 88, 69, 72, 93, 84, 66, 66, 110, 94, 83, 66, 84, 67, 71, 84, 67}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensorListener(context, linearAccelListener);
                    result.put(decrypt_string.decrypt(new int[]{25565, 190, 178, 185, 184}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{27782, 214, 234, 231, 255, 231, 228, 234, 227, 204, 245, 196, 244, 239, 226, 225, 227}), decrypt_string.decrypt(new int[]{38639, 134, 129, 153, 128, 132, 138, 207, 140, 131, 128, 156, 138, 176, 142, 140, 140, 138, 131, 138, 157, 128, 130, 138, 155, 138, 157, 176, 136, 157, 142, 155, 134, 153, 134, 155, 150, 131, 138, 156, 156, 176, 128, 141, 156, 138, 157, 153, 138, 157, 207, 138, 157, 157, 128, 157}), e);
                    result.put(decrypt_string.decrypt(new int[]{25565, 190, 178, 185, 184}), -1);
                    result.put(decrypt_string.decrypt(new int[]{10993, 146, 158, 149, 148, 188, 130, 150}), e.toString());
                }
                return result;
            }
        });
        // Starts the orientation stream. registerMotionSensors receives orientationListener, which
        // handles both accelerometer and magnetic events. The same interval default of 2 applies.
        handlers.put(decrypt_string.decrypt(new int[]{51538, 33, 38, 51, 32, 38, 13, 32, 61, 38, 51, 38, 59, 61, 60, 13, 36, 55, 49, 38, 61, 32, 13, 61, 48, 33, 55, 32, 36, 55, 32}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    int interval = 2;
                    if (parameters != null) {
                        interval = parameters.optInt(decrypt_string.decrypt(new int[]{44113, 56, 63, 37, 52, 35, 39, 48, 61, 14, 48, 63, 53, 35, 62, 56, 53}), 2);
                    }
                    // This registration is separate from the accelerometer stream, so both can run
                    // at once; orientationListener ignores nothing by type and feeds the shared
                    // arrays.
                    SensorHelper.registerMotionSensors(context, orientationListener, interval);
                    result.put(decrypt_string.decrypt(new int[]{3035, 184, 180, 191, 190}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{43015, 87, 107, 102, 126, 102, 101, 107, 98, 77, 116, 69, 117, 110, 99, 96, 98}), decrypt_string.decrypt(new int[]{41088, 233, 238, 246, 239, 235, 229, 160, 243, 244, 225, 242, 244, 223, 242, 239, 244, 225, 244, 233, 239, 238, 223, 246, 229, 227, 244, 239, 242, 223, 239, 226, 243, 229, 242, 246, 229, 242, 160, 229, 242, 242, 239, 242}), e);
                    result.put(decrypt_string.decrypt(new int[]{3035, 184, 180, 191, 190}), -1);
                    result.put(decrypt_string.decrypt(new int[]{23086, 77, 65, 74, 75, 99, 93, 73}), e.toString());
                }
                return result;
            }
        });
        // Stops the orientation stream by removing orientationListener. The shared SensorHelper
        // arrays keep their last values afterwards.
        handlers.put(decrypt_string.decrypt(new int[]{4849, 146, 157, 158, 130, 148, 174, 131, 158, 133, 144, 133, 152, 158, 159, 174, 135, 148, 146, 133, 158, 131, 174, 158, 147, 130, 148, 131, 135, 148, 131}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregisterSensorListener(context, orientationListener);
                    result.put(decrypt_string.decrypt(new int[]{5277, 254, 242, 249, 248}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{30822, 54, 10, 7, 31, 7, 4, 10, 3, 44, 21, 36, 20, 15, 2, 1, 3}), decrypt_string.decrypt(new int[]{50335, 246, 241, 233, 240, 244, 250, 191, 252, 243, 240, 236, 250, 192, 237, 240, 235, 254, 235, 246, 240, 241, 192, 233, 250, 252, 235, 240, 237, 192, 240, 253, 236, 250, 237, 233, 250, 237, 191, 250, 237, 237, 240, 237}), e);
                    result.put(decrypt_string.decrypt(new int[]{5277, 254, 242, 249, 248}), -1);
                    result.put(decrypt_string.decrypt(new int[]{26454, 53, 57, 50, 51, 27, 37, 49}), e.toString());
                }
                return result;
            }
        });
        // Triggers a vibration through SensorHelper with a duration argument of 300, twice the 150
        // used by the next handler. It needs no host and ignores parameters.
        handlers.put(decrypt_string.decrypt(new int[]{21906, 246, 247, 228, 251, 241, 247, 205, 225, 250, 243, 249, 247}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate(context, 300L);
                    result.put(decrypt_string.decrypt(new int[]{41987, 96, 108, 103, 102}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{23063, 71, 123, 118, 110, 118, 117, 123, 114, 93, 100, 85, 101, 126, 115, 112, 114}), decrypt_string.decrypt(new int[]{18756, 45, 42, 50, 43, 47, 33, 100, 32, 33, 50, 45, 39, 33, 27, 55, 44, 37, 47, 33, 100, 33, 54, 54, 43, 54}), e);
                    result.put(decrypt_string.decrypt(new int[]{41987, 96, 108, 103, 102}), -1);
                    result.put(decrypt_string.decrypt(new int[]{22725, 166, 170, 161, 160, 136, 182, 162}), e.toString());
                }
                return result;
            }
        });
        // Shorter vibration variant with 150 as the duration argument. Errors are logged and
        // returned as a -1 flag with text, like the sensor handlers.
        handlers.put(decrypt_string.decrypt(new int[]{53780, 112, 113, 98, 125, 119, 113, 75, 103, 124, 117, 127, 113, 75, 103, 124, 123, 102, 96}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate(context, 150L);
                    result.put(decrypt_string.decrypt(new int[]{60358, 165, 169, 162, 163}), 1);
                } catch (Throwable e) {
                    Logger.log(decrypt_string.decrypt(new int[]{32559, 127, 67, 78, 86, 78, 77, 67, 74, 101, 92, 109, 93, 70, 75, 72, 74}), decrypt_string.decrypt(new int[]{61927, 142, 137, 145, 136, 140, 130, 199, 131, 130, 145, 142, 132, 130, 184, 148, 143, 134, 140, 130, 199, 130, 149, 149, 136, 149}), e);
                    result.put(decrypt_string.decrypt(new int[]{60358, 165, 169, 162, 163}), -1);
                    result.put(decrypt_string.decrypt(new int[]{15037, 222, 210, 217, 216, 240, 206, 218}), e.toString());
                }
                return result;
            }
        });
        // Returns the host's volume object with the flag added. With no host, the reply is a fresh
        // object holding only -1.
        handlers.put(decrypt_string.decrypt(new int[]{459, 187, 167, 170, 178, 170, 169, 167, 174, 148, 184, 191, 178, 167, 174}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host != null) {
                    result = host.getVolumeInfo();
                    result.put(decrypt_string.decrypt(new int[]{6641, 146, 158, 149, 148}), 1);
                } else {
                    result.put(decrypt_string.decrypt(new int[]{6641, 146, 158, 149, 148}), -1);
                }
                return result;
            }
        });
        // Tells the host that the script side is ready; the flag only confirms the host was
        // reachable when onReady was called.
        handlers.put(decrypt_string.decrypt(new int[]{56821, 134, 144, 155, 145, 167, 144, 130, 148, 135, 145}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host != null) {
                    host.onReady();
                    result.put(decrypt_string.decrypt(new int[]{3657, 42, 38, 45, 44}), 1);
                } else {
                    result.put(decrypt_string.decrypt(new int[]{3657, 42, 38, 45, 44}), -1);
                }
                return result;
            }
        });
        // Always returns an empty object, whatever the host or parameters, so its reply carries no
        // flag at all.
        handlers.put(decrypt_string.decrypt(new int[]{55193, 238, 252, 251, 239, 240, 252, 238, 198, 237, 240, 244, 252, 198, 237, 235, 248, 250, 242}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                return new JSONObject();
            }
        });
        // Requires both a host and non-null parameters. The event name defaults to null through
        // optString, and the payload is null when absent or not a JSON object, so the host can
        // receive nulls for either.
        handlers.put(decrypt_string.decrypt(new int[]{44266, 154, 134, 139, 147, 139, 136, 134, 143, 181, 143, 156, 143, 132, 158}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host != null && parameters != null) {
                    // Only the two extracted values reach the host; any other entries in
                    // parameters are dropped.
                    host.reportEvent(parameters.optString(decrypt_string.decrypt(new int[]{56278, 179, 160, 179, 184, 162}), null), parameters.optJSONObject(decrypt_string.decrypt(new int[]{54136, 8, 25, 10, 25, 21, 11})));
                    result.put(decrypt_string.decrypt(new int[]{19615, 252, 240, 251, 250}), 1);
                } else {
                    result.put(decrypt_string.decrypt(new int[]{19615, 252, 240, 251, 250}), -1);
                }
                return result;
            }
        });
        // Passes the whole parameters object, possibly null, to the host's openLink. Interpreting
        // its contents is left entirely to the host.
        handlers.put(decrypt_string.decrypt(new int[]{41413, 183, 160, 181, 170, 183, 177, 132, 161}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{52413, 222, 210, 217, 216}), -1);
                    return result;
                }
                host.openLink(parameters);
                result.put(decrypt_string.decrypt(new int[]{52413, 222, 210, 217, 216}), 1);
                return result;
            }
        });
        // Hands the parameters to the host's sendLog, with no filtering here. A null host yields
        // -1 and the log call is skipped.
        handlers.put(decrypt_string.decrypt(new int[]{47866, 153, 150, 149, 137, 159}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{45035, 136, 132, 143, 142}), -1);
                    return result;
                }
                host.sendLog(parameters);
                result.put(decrypt_string.decrypt(new int[]{45035, 136, 132, 143, 142}), 1);
                return result;
            }
        });
        // Forwards parameters to updateConfig on the host; the 1 flag is set after the call
        // returns, so a throwing update reaches dispatch instead of producing a flag.
        handlers.put(decrypt_string.decrypt(new int[]{6812, 243, 236, 249, 242, 221, 248, 208, 253, 242, 248, 204, 253, 251, 249, 208, 245, 242, 247, 239}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{32321, 34, 46, 37, 36}), -1);
                    return result;
                }
                host.updateConfig(parameters);
                result.put(decrypt_string.decrypt(new int[]{32321, 34, 46, 37, 36}), 1);
                return result;
            }
        });
        // Returns the host's ad-info object with the flag written into it; the placeholder object
        // created first is used only when the host is gone.
        handlers.put(decrypt_string.decrypt(new int[]{54789, 98, 96, 113, 90, 115, 108, 96, 114, 117, 106, 119, 113}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{32807, 68, 72, 67, 66}), -1);
                    return result;
                }
                result = host.getAdInfo();
                result.put(decrypt_string.decrypt(new int[]{32807, 68, 72, 67, 66}), 1);
                return result;
            }
        });
        // Asks the host to close the ad; no parameters are used.
        handlers.put(decrypt_string.decrypt(new int[]{38416, 122, 99, 99, 116, 123, 79, 124, 127, 113, 116, 79, 118, 121, 126, 121, 99, 120}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{16757, 22, 26, 17, 16}), -1);
                    return result;
                }
                host.closeAd();
                result.put(decrypt_string.decrypt(new int[]{16757, 22, 26, 17, 16}), 1);
                return result;
            }
        });
        // Reports a click to the host with the raw parameters, possibly null.
        handlers.put(decrypt_string.decrypt(new int[]{51751, 87, 75, 70, 94, 70, 69, 75, 66, 120, 74, 70, 83, 66, 85, 78, 70, 75, 120, 85, 66, 73, 67, 66, 85, 120, 85, 66, 84, 82, 75, 83}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{62857, 234, 230, 237, 236}), -1);
                    return result;
                }
                host.reportClick(parameters);
                result.put(decrypt_string.decrypt(new int[]{62857, 234, 230, 237, 236}), 1);
                return result;
            }
        });
        // Returns the host's screen-info object plus the flag of 1, or only -1 without a host.
        handlers.put(decrypt_string.decrypt(new int[]{41153, 165, 164, 181, 164, 162, 181, 158, 162, 169, 160, 175, 166, 164, 158, 177, 173, 160, 184, 160, 163, 173, 164, 158, 162, 173, 168, 162, 170}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{55269, 134, 138, 129, 128}), -1);
                    return result;
                }
                result = host.getScreenInfo();
                result.put(decrypt_string.decrypt(new int[]{55269, 134, 138, 129, 128}), 1);
                return result;
            }
        });
        // Returns the host's network-info object with the flag added, following the same
        // replace-then-flag pattern as the other query handlers.
        handlers.put(decrypt_string.decrypt(new int[]{64216, 187, 176, 189, 187, 179, 135, 187, 185, 181, 189, 170, 185, 135, 168, 189, 170, 181, 177, 171, 171, 177, 183, 182}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{2792, 139, 135, 140, 141}), -1);
                    return result;
                }
                result = host.getNetworkInfo();
                result.put(decrypt_string.decrypt(new int[]{2792, 139, 135, 140, 141}), 1);
                return result;
            }
        });
        // Returns the host's user-data object. JSONObject.isNull is true when the checked key is
        // absent or holds JSONObject.NULL, and in that case the same object goes back with a -1
        // flag instead of 1.
        handlers.put(decrypt_string.decrypt(new int[]{12540, 159, 148, 153, 159, 151, 163, 153, 132, 136, 153, 142, 146, 157, 144, 163, 143, 136, 147, 142, 157, 155, 153}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{58197, 54, 58, 49, 48}), -1);
                    return result;
                }
                result = host.getUserData();
                if (result.isNull(decrypt_string.decrypt(new int[]{8997, 87, 64, 86, 80, 73, 81}))) {
                    result.put(decrypt_string.decrypt(new int[]{58197, 54, 58, 49, 48}), -1);
                    return result;
                }
                result.put(decrypt_string.decrypt(new int[]{58197, 54, 58, 49, 48}), 1);
                return result;
            }
        });
        // Passes parameters to the host's setOptions; the reply says only whether a host was
        // there.
        handlers.put(decrypt_string.decrypt(new int[]{31256, 104, 116, 121, 97, 121, 122, 116, 125, 71, 119, 104, 125, 118, 71, 123, 121, 117, 125, 106, 121}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{58700, 47, 35, 40, 41}), -1);
                    return result;
                }
                host.setOptions(parameters);
                result.put(decrypt_string.decrypt(new int[]{58700, 47, 35, 40, 41}), 1);
                return result;
            }
        });
        // Forwards a tracking payload to the host; parameters may be null and are not checked
        // here.
        handlers.put(decrypt_string.decrypt(new int[]{14492, 236, 240, 253, 229, 253, 254, 240, 249, 195, 236, 245, 255, 247, 195, 236, 244, 243, 232, 243}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{23406, 13, 1, 10, 11}), -1);
                    return result;
                }
                host.trackEvent(parameters);
                result.put(decrypt_string.decrypt(new int[]{23406, 13, 1, 10, 11}), 1);
                return result;
            }
        });
        // Passes progress parameters to the host's reportProgress and flags 1 once it returns.
        handlers.put(decrypt_string.decrypt(new int[]{58018, 210, 206, 195, 219, 195, 192, 206, 199, 253, 198, 205, 213, 204, 206, 205, 195, 198, 253, 207, 199, 198, 203, 195, 253, 203, 204, 253, 210, 202, 205, 214, 205, 209}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{39938, 97, 109, 102, 103}), -1);
                    return result;
                }
                host.reportProgress(parameters);
                result.put(decrypt_string.decrypt(new int[]{39938, 97, 109, 102, 103}), 1);
                return result;
            }
        });
        // Sends an error report to the host with the caller's parameters; a null host gives -1
        // without reporting.
        handlers.put(decrypt_string.decrypt(new int[]{25268, 196, 216, 213, 205, 213, 214, 216, 209, 235, 196, 198, 209, 194, 209, 218, 192, 224, 219, 193, 215, 220, 241, 194, 209, 218, 192}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{13410, 1, 13, 6, 7}), -1);
                    return result;
                }
                host.reportError(parameters);
                result.put(decrypt_string.decrypt(new int[]{13410, 1, 13, 6, 7}), 1);
                return result;
            }
        });
        // Returns the host's reward-info object with the flag added to it.
        handlers.put(decrypt_string.decrypt(new int[]{28904, 152, 132, 137, 145, 137, 138, 132, 141, 183, 155, 141, 156, 156, 129, 134, 143, 155, 183, 129, 134, 142, 135}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{30152, 171, 167, 172, 173}), -1);
                    return result;
                }
                result = host.getRewardInfo();
                result.put(decrypt_string.decrypt(new int[]{30152, 171, 167, 172, 173}), 1);
                return result;
            }
        });
        // Pauses media on the host; parameters are ignored.
        handlers.put(decrypt_string.decrypt(new int[]{44207, 223, 195, 206, 214, 206, 205, 195, 202, 240, 195, 192, 206, 203, 240, 194, 206, 198, 193, 240, 220, 204, 202, 193, 202}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{13620, 87, 91, 80, 81}), -1);
                    return result;
                }
                host.pauseMedia();
                result.put(decrypt_string.decrypt(new int[]{13620, 87, 91, 80, 81}), 1);
                return result;
            }
        });
        // Asks the host to show a dialog described by the parameters, passed on unchanged.
        handlers.put(decrypt_string.decrypt(new int[]{48004, 244, 232, 229, 253, 229, 230, 232, 225, 219, 225, 234, 240, 225, 246, 219, 247, 225, 231, 240, 237, 235, 234}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{64412, 255, 243, 248, 249}), -1);
                    return result;
                }
                host.showDialog(parameters);
                result.put(decrypt_string.decrypt(new int[]{64412, 255, 243, 248, 249}), 1);
                return result;
            }
        });
        // Resumes media on the host; it is the counterpart of the pause handler and likewise
        // ignores parameters.
        handlers.put(decrypt_string.decrypt(new int[]{41228, 124, 96, 109, 117, 109, 110, 96, 105, 83, 105, 98, 104}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{54344, 43, 39, 44, 45}), -1);
                    return result;
                }
                host.resumeMedia();
                result.put(decrypt_string.decrypt(new int[]{54344, 43, 39, 44, 45}), 1);
                return result;
            }
        });
        // Mutes audio through the host. Parameters are ignored, and muting twice simply calls
        // muteAudio twice.
        handlers.put(decrypt_string.decrypt(new int[]{51285, 37, 57, 52, 44, 52, 55, 57, 48, 10, 51, 60, 59, 60, 38, 61, 10, 37, 57, 52, 44, 10, 37, 57, 52, 44, 52, 55, 57, 48}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{57098, 105, 101, 110, 111}), -1);
                    return result;
                }
                host.muteAudio();
                result.put(decrypt_string.decrypt(new int[]{57098, 105, 101, 110, 111}), 1);
                return result;
            }
        });
        // Unmutes audio through the host, mirroring the mute handler.
        handlers.put(decrypt_string.decrypt(new int[]{24375, 71, 91, 86, 78, 86, 85, 91, 82, 104, 67, 69, 86, 89, 68, 81, 69, 88, 90, 104, 90, 88, 83, 66, 91, 82, 104, 68, 95, 88, 64}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{19697, 146, 158, 149, 148}), -1);
                    return result;
                }
                host.unmuteAudio();
                result.put(decrypt_string.decrypt(new int[]{19697, 146, 158, 149, 148}), 1);
                return result;
            }
        });
        // Asks the host to skip the ad; no parameters are forwarded.
        handlers.put(decrypt_string.decrypt(new int[]{21328, 32, 60, 49, 41, 49, 50, 60, 53, 15, 36, 34, 49, 62, 35, 54, 34, 63, 61, 15, 61, 63, 52, 37, 60, 53, 15, 51, 56, 49, 62, 55, 53, 15, 51, 63, 60, 63, 34}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{54561, 66, 78, 69, 68}), -1);
                    return result;
                }
                host.skipAd();
                result.put(decrypt_string.decrypt(new int[]{54561, 66, 78, 69, 68}), 1);
                return result;
            }
        });
        // Opens a store page through the host, using whatever the parameters describe.
        handlers.put(decrypt_string.decrypt(new int[]{27079, 183, 171, 166, 190, 166, 165, 171, 162, 152, 180, 162, 179, 152, 180, 164, 181, 168, 171, 171, 152, 181, 162, 164, 179}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{22266, 153, 149, 158, 159}), -1);
                    return result;
                }
                host.openStore(parameters);
                result.put(decrypt_string.decrypt(new int[]{22266, 153, 149, 158, 159}), 1);
                return result;
            }
        });
        // Passes orientation parameters to the host's setOrientation. This is unrelated to the
        // orientation sensor stream above, which only reports readings.
        handlers.put(decrypt_string.decrypt(new int[]{13973, 229, 249, 244, 236, 244, 247, 249, 240, 202, 246, 249, 252, 246, 254, 202, 244, 231, 240, 244}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{54281, 106, 102, 109, 108}), -1);
                    return result;
                }
                host.setOrientation(parameters);
                result.put(decrypt_string.decrypt(new int[]{54281, 106, 102, 109, 108}), 1);
                return result;
            }
        });
        // Starts the host's countdown. There is no guard against starting twice; each call reaches
        // the host.
        handlers.put(decrypt_string.decrypt(new int[]{44938, 250, 230, 235, 243, 235, 232, 230, 239, 213, 248, 239, 235, 230, 213, 250, 230, 235, 243, 213, 249, 254, 235, 248, 254}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{21784, 123, 119, 124, 125}), -1);
                    return result;
                }
                host.startCountdown();
                result.put(decrypt_string.decrypt(new int[]{21784, 123, 119, 124, 125}), 1);
                return result;
            }
        });
        // Stops the host's countdown, the counterpart to the start handler.
        handlers.put(decrypt_string.decrypt(new int[]{16547, 211, 207, 194, 218, 194, 193, 207, 198, 252, 206, 194, 215, 198, 209, 202, 194, 207, 252, 197, 202, 209, 208, 215, 252, 197, 209, 194, 206, 198, 252, 208, 203, 204, 212}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{3504, 211, 223, 212, 213}), -1);
                    return result;
                }
                host.stopCountdown();
                result.put(decrypt_string.decrypt(new int[]{3504, 211, 223, 212, 213}), 1);
                return result;
            }
        });
        // Notifies the host that a reward was granted; each call notifies again.
        handlers.put(decrypt_string.decrypt(new int[]{10244, 116, 104, 101, 125, 101, 102, 104, 97, 91, 119, 112, 113, 103, 111, 91, 103, 108, 97, 103, 111, 91, 116, 107, 106, 99}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{11756, 143, 131, 136, 137}), -1);
                    return result;
                }
                host.onRewardGranted();
                result.put(decrypt_string.decrypt(new int[]{11756, 143, 131, 136, 137}), 1);
                return result;
            }
        });
        // Starts an app download through the host with the caller's parameters.
        handlers.put(decrypt_string.decrypt(new int[]{36004, 212, 200, 197, 221, 197, 198, 200, 193, 251, 201, 197, 208, 193, 214, 205, 197, 200, 251, 197, 192, 202, 203, 214, 201, 197, 200, 251, 201, 197, 215, 207}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{43543, 116, 120, 115, 114}), -1);
                    return result;
                }
                host.downloadApp(parameters);
                result.put(decrypt_string.decrypt(new int[]{43543, 116, 120, 115, 114}), 1);
                return result;
            }
        });
        // Cancels the host's download; parameters are not used.
        handlers.put(decrypt_string.decrypt(new int[]{57515, 219, 199, 202, 210, 202, 201, 199, 206, 244, 199, 196, 197, 204, 244, 219, 217, 206, 216, 216, 244, 219, 202, 197, 206, 199}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{2314, 105, 101, 110, 111}), -1);
                    return result;
                }
                host.cancelDownload();
                result.put(decrypt_string.decrypt(new int[]{2314, 105, 101, 110, 111}), 1);
                return result;
            }
        });
        // Asks the host to install an app described by the parameters.
        handlers.put(decrypt_string.decrypt(new int[]{16005, 245, 233, 228, 252, 228, 231, 233, 224, 218, 228, 233, 245, 237, 228, 218, 245, 233, 228, 252, 224, 247, 218, 245, 233, 228, 252}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{38783, 28, 16, 27, 26}), -1);
                    return result;
                }
                host.installApp(parameters);
                result.put(decrypt_string.decrypt(new int[]{38783, 28, 16, 27, 26}), 1);
                return result;
            }
        });
        // Notifies the host that playback finished.
        handlers.put(decrypt_string.decrypt(new int[]{62491, 107, 119, 122, 98, 122, 121, 119, 126, 68, 111, 105, 122, 117, 104, 125, 105, 116, 118, 68, 118, 116, 127, 110, 119, 126, 68, 115, 114, 124, 115, 119, 114, 124, 115, 111}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{40282, 57, 53, 62, 63}), -1);
                    return result;
                }
                host.onPlayFinished();
                result.put(decrypt_string.decrypt(new int[]{40282, 57, 53, 62, 63}), 1);
                return result;
            }
        });
        // Forwards layout parameters to the host's updateLayout.
        handlers.put(decrypt_string.decrypt(new int[]{64430, 222, 194, 207, 215, 207, 204, 194, 203, 241, 221, 203, 192, 202, 241, 205, 194, 199, 205, 197, 241, 203, 216, 203, 192, 218}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{53920, 195, 207, 196, 197}), -1);
                    return result;
                }
                host.updateLayout(parameters);
                result.put(decrypt_string.decrypt(new int[]{53920, 195, 207, 196, 197}), 1);
                return result;
            }
        });
        // Returns the host's download-status object for the given parameters, with the flag added.
        handlers.put(decrypt_string.decrypt(new int[]{11450, 202, 214, 219, 195, 219, 216, 214, 223, 229, 203, 207, 223, 200, 195, 229, 215, 223, 222, 211, 219, 229, 202, 223, 200, 215, 211, 201, 201, 211, 213, 212, 229, 222, 223, 217, 214, 219, 200, 223}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{59482, 57, 53, 62, 63}), -1);
                    return result;
                }
                result = host.queryDownloadStatus(parameters);
                result.put(decrypt_string.decrypt(new int[]{59482, 57, 53, 62, 63}), 1);
                return result;
            }
        });
        // Returns the host's install-status object for the given parameters; as with the download
        // query, a null from the host would throw at the flag put and end in dispatch's null
        // reply.
        handlers.put(decrypt_string.decrypt(new int[]{36234, 250, 230, 235, 243, 235, 232, 230, 239, 213, 251, 255, 239, 248, 243, 213, 231, 239, 238, 227, 235, 213, 250, 239, 248, 231, 227, 249, 249, 227, 229, 228, 213, 239, 228, 235, 232, 230, 239}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                EventReporter host = findHost();
                JSONObject result = new JSONObject();
                if (host == null) {
                    result.put(decrypt_string.decrypt(new int[]{41082, 25, 21, 30, 31}), -1);
                    return result;
                }
                result = host.queryInstallStatus(parameters);
                result.put(decrypt_string.decrypt(new int[]{41082, 25, 21, 30, 31}), 1);
                return result;
            }
        });
        // Forwards parameters to the controller's onPrepare. Like the other controller handlers,
        // -1 covers both a collected host and a host with no controller.
        handlers.put(decrypt_string.decrypt(new int[]{50415, 159, 131, 142, 150, 142, 141, 131, 138, 176, 142, 159, 159, 131, 150, 176, 130, 138, 139, 134, 142, 176, 159, 138, 157, 130, 134, 156, 156, 134, 128, 129}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{55675, 24, 20, 31, 30}), -1);
                    return result;
                }
                controller.onPrepare(parameters);
                result.put(decrypt_string.decrypt(new int[]{55675, 24, 20, 31, 30}), 1);
                return result;
            }
        });
        // Calls the controller's onInit with the parameters, possibly null.
        handlers.put(decrypt_string.decrypt(new int[]{65399, 7, 27, 22, 14, 22, 21, 27, 18, 40, 4, 3, 22, 5, 3, 40, 28, 0, 4}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{6182, 69, 73, 66, 67}), -1);
                    return result;
                }
                controller.onInit(parameters);
                result.put(decrypt_string.decrypt(new int[]{6182, 69, 73, 66, 67}), 1);
                return result;
            }
        });
        // Calls the controller's onEnd; parameters are ignored.
        handlers.put(decrypt_string.decrypt(new int[]{64252, 140, 144, 157, 133, 157, 158, 144, 153, 163, 159, 144, 147, 143, 153, 163, 151, 139, 143}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{15151, 76, 64, 75, 74}), -1);
                    return result;
                }
                controller.onEnd();
                result.put(decrypt_string.decrypt(new int[]{15151, 76, 64, 75, 74}), 1);
                return result;
            }
        });
        // Delivers parameters to the controller's onMessage.
        handlers.put(decrypt_string.decrypt(new int[]{52353, 241, 237, 224, 248, 224, 227, 237, 228, 222, 247, 232, 229, 228, 238, 222, 241, 243, 228, 237, 238, 224, 229, 222, 245, 224, 242, 234, 222, 224, 229, 229}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{41229, 110, 98, 105, 104}), -1);
                    return result;
                }
                controller.onMessage(parameters);
                result.put(decrypt_string.decrypt(new int[]{41229, 110, 98, 105, 104}), 1);
                return result;
            }
        });
        // Forwards parameters to the controller's onConfigChanged.
        handlers.put(decrypt_string.decrypt(new int[]{9672, 184, 164, 169, 177, 169, 170, 164, 173, 151, 190, 161, 172, 173, 167, 151, 184, 186, 173, 164, 167, 169, 172, 151, 188, 169, 187, 163, 151, 171, 169, 166, 171, 173, 164}), new JsHandler() {
            @Override
            public JSONObject handle(JSONObject parameters) throws Throwable {
                BaseHandler controller = findController();
                JSONObject result = new JSONObject();
                if (controller == null) {
                    result.put(decrypt_string.decrypt(new int[]{47040, 163, 175, 164, 165}), -1);
                    return result;
                }
                controller.onConfigChanged(parameters);
                result.put(decrypt_string.decrypt(new int[]{47040, 163, 175, 164, 165}), 1);
                return result;
            }
        });
    }

    /**
     * Removes all four listeners regardless of which were started, so it can be called at any
     * time. Because the listeners are inner objects holding this bridge, anything that keeps them
     * registered also keeps the bridge reachable, which is why teardown should call this.
     */
    public void unregisterListeners() {
        SensorHelper.unregisterSensorListener(context, accelListener);
        SensorHelper.unregisterSensorListener(context, gyroListener);
        SensorHelper.unregisterSensorListener(context, linearAccelListener);
        SensorHelper.unregisterSensorListener(context, orientationListener);
    }

    /**
     * Returns HashMap's live key view, not a copy. Removing an element from the returned set
     * removes that handler from the map.
     */
    public Set<String> getHandlerNames() {
        return handlers.keySet();
    }

    /**
     * An unknown name, including null, which HashMap accepts as a key, yields a fresh object
     * carrying only the -1 flag. A Throwable from a handler is logged and turned into a null
     * return, so callers must tell apart a null reply from a -1 reply.
     */
    public JSONObject dispatch(String handlerName, JSONObject parameters) {
        try {
            JsHandler handler = handlers.get(handlerName);
            if (handler != null) {
                // Handler replies are returned as-is. For query handlers this is often the host's
                // own object, with the flag written into it.
                return handler.handle(parameters);
            }
            JSONObject result = new JSONObject();
            result.put(decrypt_string.decrypt(new int[]{14792, 171, 167, 172, 173}), -1);
            return result;
        } catch (Throwable e) {
            Logger.log(decrypt_string.decrypt(new int[]{36031, 239, 211, 222, 198, 222, 221, 211, 218, 245, 204, 253, 205, 214, 219, 216, 218}), decrypt_string.decrypt(new int[]{19883, 194, 197, 221, 196, 192, 206, 139, 206, 217, 217, 196, 217}), e);
            // Null is the only reply that signals an exception; every handler that returns
            // normally produces a non-null object.
            return null;
        }
    }

    /**
     * Implemented by each registered handler. Parameters may be null, and implementations may
     * throw any Throwable because dispatch catches it.
     */
    public interface JsHandler {
        JSONObject handle(JSONObject parameters) throws Throwable;
    }
}
