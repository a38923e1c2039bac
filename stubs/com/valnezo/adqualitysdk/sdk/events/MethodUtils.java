// Stand-in for the ad quality SDK's reflection helpers used by its scripts.
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MethodUtils {
    private MethodUtils() {
    }

    public static Method[] mergeMethods(Method[] first, Method[] second) {
        Set<Method> all = new LinkedHashSet<>();
        for (Method m : first) {
            all.add(m);
        }
        for (Method m : second) {
            all.add(m);
        }
        return all.toArray(new Method[0]);
    }

    public static Field[] merge(Field[] first, Field[] second) {
        Set<Field> all = new LinkedHashSet<>();
        if (first != null) {
            for (Field f : first) {
                all.add(f);
            }
        }
        if (second != null) {
            for (Field f : second) {
                all.add(f);
            }
        }
        return all.toArray(new Field[0]);
    }

    public static boolean isExcluded(Class<?> type, List<String> excludes) {
        return excludes != null && excludes.contains(type.getName());
    }

    // Loads the class; when it is absent and initialize is false, null is returned.
    public static Class loadClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, MethodUtils.class.getClassLoader());
        } catch (Throwable t) {
            return null;
        }
    }

    private static Class<?> typeOf(Object target) {
        return target instanceof Class ? (Class<?>) target : target.getClass();
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static boolean accepts(Class<?>[] params, List<?> args) {
        if (params.length != (args == null ? 0 : args.size())) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Object arg = args.get(i);
            if (arg == null ? params[i].isPrimitive() : !boxed(params[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static List<Method> methodsOf(Class<?> type) {
        List<Method> all = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                all.add(m);
            }
        }
        for (Method m : type.getMethods()) {
            all.add(m);
        }
        return all;
    }

    // The first method of that name whose parameters take the arguments.
    public static Method findMethod(Object target, String name, List<?> args) {
        for (Method m : methodsOf(typeOf(target))) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), args)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    public static Method findMethodByTypes(Object target, String name, List<Class> types) {
        for (Method m : methodsOf(typeOf(target))) {
            if (m.getName().equals(name) && java.util.Arrays.asList(m.getParameterTypes()).equals(types)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, List<?> args) {
        Method m = findMethod(target, name, args);
        if (m == null) {
            return null;
        }
        try {
            return m.invoke(target instanceof Class ? null : target, args == null ? new Object[0] : args.toArray());
        } catch (Exception e) {
            return null;
        }
    }

    public static Object construct(Class<?> type, List<?> args) throws Exception {
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (accepts(c.getParameterTypes(), args)) {
                c.setAccessible(true);
                return c.newInstance(args == null ? new Object[0] : args.toArray());
            }
        }
        throw new NoSuchMethodException(type.getName() + ".<init>");
    }

    public static Object constructWithTypes(Class<?> type, List<?> args, Class[] types) throws Exception {
        Constructor<?> c = type.getDeclaredConstructor(types);
        c.setAccessible(true);
        return c.newInstance(args == null ? new Object[0] : args.toArray());
    }
}
