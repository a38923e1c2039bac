package app.crash;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Device facts the ROM detection relies on.
 */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    /**
     * True when a hooking framework's bridge class can be loaded.
     */
    public static boolean isHookFrameworkPresent() {
        try {
            // Only whether the class loads is tested, and the class itself is not used.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isTestBuild() {
        // Build.TAGS may be null, which counts as not a test build.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /**
     * The ROM's version property, or null when the system has none.
     */
    public static String readSystemProperty() {
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection, and any
            // failure gives null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, "ro.build.version.emui");
            // An empty value means the property is unset, so it is returned as null as well.
            return value == null || value.isEmpty() ? null : value;
        } catch (Throwable t) {
            return null;
        }
    }
}
