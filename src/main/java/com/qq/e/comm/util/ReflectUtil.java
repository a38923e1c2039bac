/*
 * Reports whether an object's runtime class declares a particular no-argument method, and stores
 * each reflective lookup in a static map. The map key is built from the class name, the method
 * name and the parameter type names, so a repeated check skips reflection. The two public checks
 * differ only in the method name they look up.
 */
package com.qq.e.comm.util;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {

    /**
     * Entries are never removed, so the map grows by one entry for each distinct class and
     * signature that is checked.
     */
    private static final Map<String, Boolean> methodCache = new HashMap();

    // Results are cached per class, method name and parameter types
    private static boolean hasMethod(Class clazz, String methodName, Class... paramTypes) {
        String cacheKey;
        // Both public callers pass the class of a non-null object, so this branch is not reached
        // from them.
        if (clazz == null) {
            cacheKey = decrypt_string.decrypt(new int[]{2091});
        } else {
            StringBuilder methodSignature = new StringBuilder();
            methodSignature.append(clazz.getName()).append(decrypt_string.decrypt(new int[]{56802,193})).append(methodName);

            // Each parameter type name is appended after a separator, so overloads with different
            // parameter lists get distinct keys.
            for (Class paramType : paramTypes) {
                methodSignature.append(decrypt_string.decrypt(new int[]{47716,59})).append(paramType.getName());
            }

            cacheKey = methodSignature.toString();
        }

        Boolean hasMethod = methodCache.get(cacheKey);
        if (hasMethod != null) {
            return Boolean.TRUE.equals(hasMethod);
        } else {
            try {
                // getDeclaredMethod sees only methods declared by the class itself, not inherited
                // ones, so a method defined only in a superclass is cached as absent.
                clazz.getDeclaredMethod(methodName, paramTypes);
                methodCache.put(cacheKey, Boolean.TRUE);
                return true;
            } catch (NoSuchMethodException e) {
                methodCache.put(cacheKey, Boolean.FALSE);
                return false;
            }
        }
    }

    public static boolean hasNoArgMethod(Object object) {
        return object == null ? false : hasMethod(object.getClass(), decrypt_string.decrypt(new int[]{54664,231,230,218,237,230,236,237,250,206,233,225,228}), new Class[0]);
    }

    public static boolean hasNoArgMethodAlt(Object object) {
        return object == null ? false : hasMethod(object.getClass(), decrypt_string.decrypt(new int[]{55510,185,184,132,179,184,178,179,164,133,163,181,181,179,165,165}), new Class[0]);
    }
}
