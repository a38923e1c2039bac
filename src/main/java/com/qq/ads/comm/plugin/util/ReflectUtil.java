/*
 * Wraps Java reflection for loading classes, creating instances, finding fields and methods,
 * invoking methods and setting fields. Most helpers turn failures into null or false, logging or
 * printing the stack trace. setField instead throws ReflectException. A find result can be passed
 * to invokeMethod or setFieldValueWithAccess, and setField chains these two steps.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {
    /**
     * Returns null when the class is missing, after logging the exception text.
     */
    public static Class loadClass(String className) {
        Class clazz = null;

        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Logger2.log(e.toString(), new Object[0]);
        }

        return clazz;
    }

    /**
     * Needs a no-arg constructor the caller may access; access or instantiation failures return
     * null, and other exceptions from the constructor are not caught here.
     */
    public static Object newInstance(Class clazz) {
        if (clazz == null) {
            return null;
        } else {
            Object obj = null;
            try {
                obj = clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

            return obj;
        }
    }

    /**
     * @param method  method to call
     * @param forceAccess  if false, the method is made accessible before the call
     * @param arg  passing to the method
     */
    public static Object invokeMethod(Object object, Method method, boolean forceAccess, Object... arg) {

        // A null target returns null without invoking, so static methods cannot be called through
        // this path.
        if (object == null || method == null) {
            return null;
        } else {
            try {
                if (!forceAccess && !method.isAccessible()) {
                    method.setAccessible(true);
                }
                // An exception thrown by the invoked method arrives as InvocationTargetException
                // and becomes null, so null means either a null or void result or a failure.
                return method.invoke(object, arg);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static Object invokeMethod(Object object, Method method, Object... args) {
        // Passes true, so this overload never changes the method's accessibility.
        return invokeMethod(object, method, true, args);
    }

    public static Field findField(Class clazz, String fieldName) {
        return findFieldWithAccess(clazz, fieldName, true);
    }

    public static Field findFieldWithAccess(Class clazz, String fieldName, boolean isPublicField) {

        if (clazz != null && TextUtils.isEmpty(fieldName) == false) {
            try {
                // getField finds public members, including inherited ones; getDeclaredField finds
                // members of any access, but only those declared on this class.
                Field field = isPublicField ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
                return field;

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Method findMethodWithAccess(Class clazz, String methodName, boolean isPublicMethod, Class... params) {
        if (clazz != null && TextUtils.isEmpty(methodName) == false) {

            try {
                Method method = isPublicMethod ? clazz.getMethod(methodName, params) : clazz.getDeclaredMethod(methodName, params);
                return method;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Method findMethod(Class clazz, String methodName, Class... params) {
        return findMethodWithAccess(clazz, methodName, true, params);
    }

    public static boolean setField(Class objClass, String fieldName, Object obj, boolean isPublicField, Object newValue) throws ReflectException {
        boolean success = true;

        // Throws if the field is missing; a false return from the setter also throws, so a normal
        // return is always true.
        Field field = ReflectUtil.findFieldWithAccess(objClass, fieldName, isPublicField);
        if (field == null) {
            throw new ReflectException(decrypt_string.decrypt(new int[]{23937, 199, 232, 228, 237, 229, 161, 232, 242, 161, 239, 244, 237, 237}));
        }

        success = setFieldValueWithAccess(field, obj, isPublicField, newValue);

        if (!success) {
            throw new ReflectException(decrypt_string.decrypt(new int[]{39998, 109, 91, 74, 30, 88, 87, 91, 82, 90, 30, 88, 95, 87, 82, 91, 90}));
        }

        return success;
    }

    public static boolean setFieldValue(Field field, Object obj, Object newValue) {
        return setFieldValueWithAccess(field, obj, true, newValue);
    }

    /**
     * A null obj returns false, so static fields cannot be set here. A value of the wrong type
     * makes field.set throw IllegalArgumentException, which is not caught.
     */
    public static boolean setFieldValueWithAccess(Field field, Object obj, boolean isPublic, Object newValue) {
        if (field != null && obj != null) {
            try {
                // Only non-public lookups force access, which matches the getDeclaredField path in
                // findFieldWithAccess.
                if (!isPublic && !field.isAccessible()) {
                    field.setAccessible(true);
                }

                field.set(obj, newValue);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();

            }
        }

        return false;
    }

    public static class ReflectException extends Exception {
        public ReflectException(String detailMessage) {
            super(detailMessage);
        }
    }
}
