// Stand-in for the ad quality SDK's reflective methods cache.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONArray;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Dispatcher2 {

    private static boolean accepts(Method method, MemberFilter filter) {
        int modifiers = method.getModifiers();
        if ((modifiers & filter.getOffset()) != filter.getOffset() || (modifiers & filter.getCount()) != 0) {
            return false;
        }
        Class<?> returnType = filter.getReturnType();
        if (returnType != null && (filter.isExactReturnType() ? !method.getReturnType().equals(returnType)
                : !returnType.isAssignableFrom(method.getReturnType()))) {
            return false;
        }
        List<Class> types = filter.getParameterTypes();
        if (!types.isEmpty()) {
            return java.util.Arrays.asList((Class[]) method.getParameterTypes()).equals(types);
        }
        return method.getParameterTypes().length == filter.getParamCount();
    }

    private static List<Method> methods(Class<?> cls, MemberFilter filter) {
        List<Method> found = new ArrayList<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (accepts(method, filter)) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }

    private static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Calls the first method the filter accepts; a method taking one parameter gets arg.
    public static Object invoke(Class<?> cls, Object target, MemberFilter filter, Object arg) {
        List<Method> found = methods(cls, filter);
        if (found.isEmpty()) {
            return null;
        }
        Method method = found.get(0);
        return method.getParameterTypes().length == 1 ? call(method, target, arg) : call(method, target);
    }

    // Calls every no-argument method the filter accepts and returns their results.
    public static List<Object> invokeAsList(Class<?> cls, Object target, MemberFilter filter) {
        List<Object> results = new ArrayList<>();
        for (Method method : methods(cls, filter)) {
            if (method.getParameterTypes().length == 0) {
                results.add(call(method, target));
            }
        }
        return results;
    }

    // The value of a field, or else of a no-argument method, of that name.
    private static Object member(Class<?> cls, Object target, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                return call(method, target);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    public String lookupStatic(Class<?> cls, String name) {
        Object value = member(cls, null, name);
        return value == null ? null : value.toString();
    }

    public String lookup(Object target, String name) {
        Object value = member(target.getClass(), target, name);
        return value == null ? null : value.toString();
    }

    public String lookupPath(Object target, JSONArray path) {
        Object value = walk(target, path);
        return value == null ? null : value.toString();
    }

    private static Object walk(Object target, JSONArray path) {
        Object value = target;
        for (int i = 0; i < path.length() && value != null; i++) {
            value = member(value.getClass(), value, path.optString(i));
        }
        return value;
    }

    // String forms of the elements, from index on, of the collection that the path leads to.
    public List<String> find(Object target, List path, int index) {
        Object value = walk(target, new JSONArray(path));
        List<String> out = new ArrayList<>();
        if (value instanceof Collection) {
            value = ((Collection<?>) value).toArray();
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Object[] items = new Object[array.length()];
            for (int i = 0; i < items.length; i++) {
                items[i] = array.opt(i);
            }
            value = items;
        }
        if (value != null && value.getClass().isArray()) {
            for (int i = index; i < Array.getLength(value); i++) {
                out.add(String.valueOf(Array.get(value, i)));
            }
        }
        return out;
    }

    public List<ValueField> findAll(Object target, Selector selector) {
        List<ValueField> out = new ArrayList<>();
        search(target, selector, Math.max(1, selector.getMinSize()), out, false, new IdentityHashMap<>());
        return out;
    }

    public <T> ValueField<T> findFirst(Object target, Selector selector) {
        List<ValueField> out = new ArrayList<>();
        search(target, selector, Math.max(1, selector.getMinSize()), out, true, new IdentityHashMap<>());
        return out.isEmpty() ? null : out.get(0);
    }

    // Walks the target's fields, depth levels down, into objects whose class name starts with one
    // of the selector's names (any class when it has none), keeping the fields the matcher accepts.
    private static boolean search(Object target, Selector selector, int depth, List<ValueField> out, boolean first,
                                  Map<Object, Boolean> seen) {
        if (target == null || depth <= 0 || seen.put(target, Boolean.TRUE) != null) {
            return false;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (final Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                final Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(target);
                } catch (Exception e) {
                    continue;
                }
                ValueField<Object> candidate = new ValueField<Object>() {
                    @Override
                    public Object getValue() {
                        return value;
                    }

                    @Override
                    public Field getField() {
                        return field;
                    }
                };
                if (selector.getMatcher().matches(candidate)) {
                    out.add(candidate);
                    if (first) {
                        return true;
                    }
                }
                if (value != null && descends(value, selector.getNames())
                        && search(value, selector, depth - 1, out, first, seen)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean descends(Object value, List<String> names) {
        if (names == null || names.isEmpty()) {
            return true;
        }
        for (String name : names) {
            if (value.getClass().getName().startsWith(name)) {
                return true;
            }
        }
        return false;
    }
}
