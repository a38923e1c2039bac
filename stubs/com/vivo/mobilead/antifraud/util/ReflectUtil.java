// Stand-in for the vivo anti-fraud module's reflection helper.
package com.vivo.mobilead.antifraud.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Calls the no-argument method of that name, or reads the field when there is no such method. */
    public static Object getFieldValue(Object target, String name) throws Exception {
        try {
            return invokeNoArgMethod(target, name);
        } catch (NoSuchMethodException e) {
            return getMemberValue(target, name);
        }
    }

    public static Object getMemberValue(Object target, String name) throws Exception {
        return findField(target.getClass(), name).get(target);
    }

    public static Field[] getFields(String className) throws ClassNotFoundException {
        return Class.forName(className).getDeclaredFields();
    }

    public static Object getStaticFieldValue(String className, String name) throws Exception {
        return findField(Class.forName(className), name).get(null);
    }

    public static Object invokeNoArgMethod(Object target, String name) throws Exception {
        Method method = target.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }

    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        Method method = target.getClass().getMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    /** Static method of the named class. */
    public static Object invokeMethod(String className, String name, Class<?>[] types, Object[] args) throws Exception {
        Method method = Class.forName(className).getMethod(name, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
