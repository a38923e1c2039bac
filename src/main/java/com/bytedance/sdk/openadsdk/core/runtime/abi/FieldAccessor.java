/*
 * Finds a named field by reflection, walking from the given class up through its superclasses, and
 * caches each found Field in a shared map keyed by class and field name. Every returned Field is
 * made accessible first, so the readers can get values from private fields.
 */
package com.bytedance.sdk.openadsdk.core.runtime.abi;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FieldAccessor {
    /**
     * Only successful lookups are stored, so a field name that is not found is searched again on
     * every call. Every read and write of the map is synchronized on the map itself.
     */
    private static Map<String, Field> fieldCache = new HashMap();

    private static String cacheKey(Class<?> cls, String fieldName) {
        // The key is the class's toString, then a fixed separator, then the field name. A subclass
        // and its superclass therefore get separate entries even when they resolve to the same
        // inherited Field.
        return cls.toString() + decrypt_string.decrypt(new int[]{13616, 19}) + fieldName;
    }

    // Searches the class and its superclasses for the field, caching hits.
    public static Field findField(Class<?> cls, String fieldName) {
        String key = cacheKey(cls, fieldName);
        Field field;
        synchronized (fieldCache) {
            field = fieldCache.get(key);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        // Each NoSuchFieldException moves the search one level up the hierarchy. After Object,
        // getSuperclass returns null, the loop ends and the method returns null.
        while (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(fieldName);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(key, declaredField);
                }
                return declaredField;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    public static Object readFieldValue(Field field, Object obj) throws IllegalAccessException {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(obj);
    }

    public static Object readFieldByName(Object obj, String fieldName) throws IllegalAccessException {
        // The runtime class of obj is searched, so a null obj throws NullPointerException here. A
        // missing field and a field holding null both come back as null.
        Field findField = findField(obj.getClass(), fieldName);
        if (findField != null) {
            return readFieldValue(findField, obj);
        }
        return null;
    }
}
