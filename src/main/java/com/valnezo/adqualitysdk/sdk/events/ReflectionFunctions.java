/*
 * Looks up methods that match a ClassFilter through AdConfig, for scripts that pass either a Class
 * or any object whose runtime class is searched.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.List;

public final class ReflectionFunctions extends BaseCommand2 {

    public static List<Method> getMethods(List<Object> args) {
        ClassFilter filter = getArg(args, 1, ClassFilter.class);
        // A Class argument is searched as itself, not as java.lang.Class; any other object is
        // replaced by its runtime class.
        Class clazz = args.get(0) instanceof Class
                ? getArg(args, 0, Class.class)
                : getArg(args, 0, Object.class).getClass();

        return AdConfig.findMethods(clazz, filter);
    }

    public static Method getMethod(List<Object> args) {
        ClassFilter filter = getArg(args, 1, ClassFilter.class);
        Class clazz = args.get(0) instanceof Class
                ? getArg(args, 0, Class.class)
                : getArg(args, 0, Object.class).getClass();

        return AdConfig.findFirstMethod(clazz, filter);
    }

    /**
     * Gives scripts a new builder for the filter that both lookups read from argument 1.
     */
    public static ClassFilter.Builder newBuilder() {
        return new ClassFilter.Builder();
    }
}
