/*
 * Gives bridge callers field lookups backed by the fields cache of the ReflectionCaches singleton,
 * with arguments unpacked by position through getArg. Each method checks whether argument 0 is a
 * Class or an instance and, where it matters, what argument 1 holds, then calls the matching cache
 * query or FieldSearcher. getReflectionRegistry hands out a MemberFilter builder, and findField,
 * getFields and getFieldByMatcher accept MemberFilter values as their second argument.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionApi extends BridgeArgs {
    /**
     * There are three cases. A Class plus a Class finds a field by type, and a Class plus a
     * MemberFilter returns the first matching field. An instance plus a Class searches the
     * instance's runtime class by type. Argument 1 is only tested for being a Class, so any other
     * value is read as a filter.
     */
    public static Field findField(List<Object> arguments) {
        Field result;
        if (arguments.get(0) instanceof Class) {
            Class<?> clazz = getArg(arguments, 0, Class.class);
            if (arguments.get(1) instanceof Class) {
                Class<?> fieldType = getArg(arguments, 1, Class.class);
                result = ReflectionCaches.getInstance().getFieldsCache().findField(clazz, fieldType);
            } else {
                MemberFilter filter = getArg(arguments, 1, MemberFilter.class);
                result = ReflectionCaches.getInstance().getFieldsCache().findFirstField(clazz, filter);
            }
        } else {
            Object target = getArg(arguments, 0, Object.class);
            Class<?> fieldType = getArg(arguments, 1, Class.class);
            result = ReflectionCaches.getInstance().getFieldsCache().findField(target.getClass(), fieldType);
        }
        return result;
    }

    public static MemberFilter.Builder getReflectionRegistry() {
        ReflectionCaches.getInstance().getFieldsCache();
        return FieldSearcher.newCriteriaBuilder();
    }

    /**
     * A Class with a filter lists the matching fields, and a Class on its own falls through to an
     * empty list. For an instance, the optional Boolean in argument 1 (false when absent) is
     * passed as the include flag for the hierarchy walk, and a null result also becomes an empty
     * list.
     */
    public static List<Field> getFields(List<Object> arguments) {
        if (arguments.get(0) instanceof Class) {
            if (arguments.size() > 1) {
                Class<?> clazz = getArg(arguments, 0, Class.class);
                MemberFilter filter = getArg(arguments, 1, MemberFilter.class);
                return ReflectionCaches.getInstance().getFieldsCache().listFields(clazz, filter);
            }
        } else {
            Object target = getArg(arguments, 0, Object.class);
            boolean includePrivate = arguments.size() > 1 && getArg(arguments, 1, Boolean.class).booleanValue();
            ReflectionCaches.getInstance().getFieldsCache();
            Field[] hierarchyFields = FieldSearcher.getHierarchyFields(target.getClass(), includePrivate, -1, null);
            if (hierarchyFields != null) {
                return Arrays.asList(hierarchyFields);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Looks a field up on the class through findFieldByTypePrefix, using argument 1 as the String
     * to match.
     */
    public static Field getFieldByName(List<Object> arguments) {
        Class<?> clazz = getArg(arguments, 0, Class.class);
        String name = getArg(arguments, 1, String.class);
        return ReflectionCaches.getInstance().getFieldsCache().findFieldByTypePrefix(clazz, name);
    }

    public static Field getFieldByMatcher(List<Object> arguments) {
        Class<?> clazz = getArg(arguments, 0, Class.class);
        MemberFilter filter = getArg(arguments, 1, MemberFilter.class);
        return ReflectionCaches.getInstance().getFieldsCache().findFirstField(clazz, filter);
    }
}
