/*
 * Static entry points unpack positional argument lists and hand them to the shared methods cache
 * from ReflectionCaches, choosing a call shape by list length and by whether leading entries are a
 * Class or a MemberFilter. Instance methods read a list laid out as source object, RequestRouter
 * and extra arguments. They wrap the router in a FilterMatcher or ListFilterMatcher, let the
 * router turn that condition into a Selector, and ask the cache for the first or every matching
 * ValueField.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class BridgeInvoker extends BaseCommand2 {
    /**
     * Expects a list at index 0 and an Integer at index 1 that is unboxed, so args such as
     * [["a","b"], 2] build a dispatcher from that list and the int 2.
     */
    public static RequestRouter.MethodDispatcher createContext(List<Object> args) {
        return new RequestRouter.MethodDispatcher(getArg(args, 0, List.class), getArg(args, 1, Integer.class).intValue());
    }

    /**
     * Accepts these shapes: (class or object, filter) with two entries; (class, filter, arg),
     * (class, target, filter) or (object, filter, arg) with three; and (class, target, filter,
     * arg) with four. An object in front supplies its runtime class, and any other length leaves
     * every value null for the dispatcher.
     */
    public static Object invokeMethod(List<Object> args) {
        int size = args.size();
        Class<?> targetClass = null;
        Object target = null;
        MemberFilter memberFilter = null;
        Object arg = null;
        if (size == 2) {
            if (args.get(0) instanceof Class) {
                targetClass = getArg(args, 0, Class.class);
            } else {
                target = getArg(args, 0, Object.class);
                targetClass = target != null ? target.getClass() : null;
            }
            memberFilter = getArg(args, 1, MemberFilter.class);
        } else if (size == 3) {
            if (args.get(0) instanceof Class) {
                targetClass = getArg(args, 0, Class.class);
                // With a Class first, the type of the second entry tells the static-with-argument
                // shape apart from the explicit-target shape.
                if (args.get(1) instanceof MemberFilter) {
                    memberFilter = getArg(args, 1, MemberFilter.class);
                    arg = getArg(args, 2, Object.class);
                } else {
                    target = getArg(args, 1, Object.class);
                    memberFilter = getArg(args, 2, MemberFilter.class);
                }
            } else {
                target = getArg(args, 0, Object.class);
                targetClass = target.getClass();
                memberFilter = getArg(args, 1, MemberFilter.class);
                arg = getArg(args, 2, Object.class);
            }
        } else if (size == 4) {
            // Only the four-entry shape names the class and the target separately, so here the
            // class is not read from the target.
            targetClass = getArg(args, 0, Class.class);
            target = getArg(args, 1, Object.class);
            memberFilter = getArg(args, 2, MemberFilter.class);
            arg = getArg(args, 3, Object.class);
        }
        // Touches the shared methods cache before dispatching.
        ReflectionCaches.getInstance().getMethodsCache();
        return Dispatcher2.invoke(targetClass, target, memberFilter, arg);
    }

    /**
     * Mirrors invokeMethod without a trailing argument and takes only two or three entries; in the
     * three-entry (class, filter) shape the third entry is ignored, and other lengths pass all
     * nulls.
     */
    public static List<Object> invokeMethodAsList(List<Object> args) {
        int size = args.size();
        Class<?> targetClass = null;
        MemberFilter memberFilter = null;
        Object target = null;
        if (size == 2) {
            if (args.get(0) instanceof Class) {
                targetClass = getArg(args, 0, Class.class);
            } else {
                target = getArg(args, 0, Object.class);
                if (target != null) {
                    targetClass = target.getClass();
                }
            }
            memberFilter = getArg(args, 1, MemberFilter.class);
        } else if (size == 3) {
            if (args.get(0) instanceof Class) {
                targetClass = getArg(args, 0, Class.class);
                if (args.get(1) instanceof MemberFilter) {
                    memberFilter = getArg(args, 1, MemberFilter.class);
                } else {
                    target = getArg(args, 1, Object.class);
                    memberFilter = getArg(args, 2, MemberFilter.class);
                }
            } else {
                target = getArg(args, 0, Object.class);
                targetClass = target.getClass();
                memberFilter = getArg(args, 1, MemberFilter.class);
            }
        }
        // Touches the shared methods cache before dispatching.
        ReflectionCaches.getInstance().getMethodsCache();
        return Dispatcher2.invokeAsList(targetClass, target, memberFilter);
    }

    /**
     * Picks one of four cache lookups: a Class first means a static lookup by name. Otherwise the
     * second entry decides between a path given as a List (wrapped in a new JSONArray), a path
     * already given as a JSONArray, or a plain member name.
     */
    public static String invokeToString(List<Object> args) {
        Class targetClass;
        if (args.get(0) instanceof Class) {
            targetClass = getArg(args, 0, Class.class);
            String name = getArg(args, 1, String.class);
            ReflectionCaches reflectionCaches = ReflectionCaches.getInstance();
            Dispatcher2 methodsCache = reflectionCaches.getMethodsCache();
            return methodsCache.lookupStatic(targetClass, name);
        }
        Object arg = getArg(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            JSONArray path = new JSONArray(getArg(args, 1, List.class));
            ReflectionCaches reflectionCaches2 = ReflectionCaches.getInstance();
            Dispatcher2 methodsCache2 = reflectionCaches2.getMethodsCache();
            return methodsCache2.lookupPath(arg, path);
        }
        if (args.get(1) instanceof JSONArray) {
            JSONArray path = getArg(args, 1, JSONArray.class);
            ReflectionCaches reflectionCaches3 = ReflectionCaches.getInstance();
            Dispatcher2 methodsCache3 = reflectionCaches3.getMethodsCache();
            return methodsCache3.lookupPath(arg, path);
        }
        String name = getArg(args, 1, String.class);
        ReflectionCaches reflectionCaches4 = ReflectionCaches.getInstance();
        Dispatcher2 methodsCache4 = reflectionCaches4.getMethodsCache();
        return methodsCache4.lookup(arg, name);
    }

    /**
     * Null entries from resolveAll are dropped, so the result can be shorter than the match list;
     * a null router makes resolveAll return null and an empty list is returned.
     */
    public final List<Object> collectValues(EventBus context2, AdEventDispatcher adEventDispatcher, List<Object> list) {
        List<Object> arrayList = new ArrayList<>();
        List<ValueField> valueFields = resolveAll(context2, adEventDispatcher, list);
        if (valueFields == null) {
            return arrayList;
        }
        for (ValueField valueField : valueFields) {
            if (valueField != null) {
                arrayList.add(valueField.getValue());
            }
        }
        return arrayList;
    }

    /**
     * A null router returns null before any matcher is built; otherwise the router turns a
     * ListFilterMatcher into the Selector used to collect every matching field from the source
     * object at index 0.
     */
    public final List<ValueField> resolveAll(EventBus context2, AdEventDispatcher adEventDispatcher, List<Object> list) {
        Object arg = getArg(list, 0, Object.class);
        RequestRouter requestRouter = getArg(list, 1, RequestRouter.class);
        List<Object> list2 = getList(list, 2);
        if (requestRouter == null) {
            return null;
        }
        Selector selector = requestRouter.route(new ListFilterMatcher(requestRouter, context2, adEventDispatcher, list2));
        return ReflectionCaches.getInstance().getMethodsCache().findAll(arg, selector);
    }

    /**
     * Returns null both when nothing matched or no router was given and when the matched field's
     * own value is null.
     */
    public final Object resolveFirst(EventBus context2, AdEventDispatcher adEventDispatcher, List<Object> list) {
        ValueField resolve = resolve(context2, adEventDispatcher, list);
        if (resolve != null) {
            return resolve.getValue();
        }
        return null;
    }

    /**
     * Uses the same list layout and null-router rule as resolveAll, but wraps the router in a
     * FilterMatcher and returns only the first field the selector accepts.
     */
    public final <T> ValueField<T> resolve(EventBus context2, AdEventDispatcher adEventDispatcher, List<Object> list) {
        Object arg = getArg(list, 0, Object.class);
        RequestRouter requestRouter = getArg(list, 1, RequestRouter.class);
        List<Object> list2 = getList(list, 2);
        if (requestRouter == null) {
            return null;
        }
        Selector selector = requestRouter.route(new FilterMatcher(requestRouter, context2, adEventDispatcher, list2));
        return ReflectionCaches.getInstance().getMethodsCache().findFirst(arg, selector);
    }
}
