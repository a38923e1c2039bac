// Stand-in for the mediation SDK's core store of the device info map collected by DeviceInfoReporter.
package com.valnezo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfoStore {
    private static final DeviceInfoStore INSTANCE = new DeviceInfoStore();

    private volatile Map<String, Object> deviceInfo = Collections.emptyMap();

    public static DeviceInfoStore getInstance() {
        return INSTANCE;
    }

    /** Replaces the stored values with the new collection pass. */
    public void update(Map<String, Object> values) {
        deviceInfo = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
