// Stand-in for the Tencent gatherer SDK's reflection helper.
package com.tencent.gatherer.cache;

import java.lang.reflect.Method;

final class ReflectUtil {
    /** Calls a public static method without parameters; null when it cannot. */
    static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            Method method = Class.forName(className).getMethod(methodName);
            return method.invoke(null, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
