// Stand-in for the Pangle ad SDK class ReflectHelper (members from its callers): reads a field by reflection.
package com.bytedance.sdk.openadsdk.core.cache;

import java.lang.reflect.Field;

public class ReflectHelper {
    public ReflectHelper() {
    }
    public static Object getFieldValue(Object target, String className, String fieldName, Object defaultValue) {
        try {
            Class<?> cls = className != null ? Class.forName(className) : target.getClass();
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable t) {
            return defaultValue;
        }
    }
}
