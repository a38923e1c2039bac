/*
 * Links configuration nodes into a chain through superNode, each wrapping an AdSlot. Lookups such
 * as findField and findMethodInfo walk from the current node toward the root and return the
 * nearest hit. The list getters put the current node's entries first, followed by its ancestors'.
 * The static helpers gather a class's methods, optionally merged up the superclass chain through
 * MethodUtils.mergeMethods. They then keep those that pass a MethodFilter configured from a
 * ClassFilter.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AdConfig {
    private AdSlot classInfo;
    private AdConfig superNode;

    public AdConfig() {
    }

    public AdConfig(AdSlot classInfo, AdConfig superNode) {
        this.classInfo = classInfo;
        this.superNode = superNode;
    }

    /**
     * Starts from the type's declared and public methods. When recursive, it merges in each
     * superclass's declared and public methods, stopping at the root or after maxIterations
     * superclasses. For example, maxIterations 1 adds only the direct superclass. A negative
     * maxIterations never equals the counter, so the whole chain is walked.
     */
    private static List<Method> collectMethods(Class type, boolean isRecursive, int maxIterations) {
        Method[] methods = new Method[0];
        if (type == null) {
            return Arrays.asList(methods);
        }

        methods = MethodUtils.mergeMethods(
                type.getDeclaredMethods(),
                type.getMethods()
        );
        if (!isRecursive) {
            return Arrays.asList(methods);
        }

        Class currentClass = type.getSuperclass();
        int iterationCount = 0;
        while (currentClass != null && iterationCount != maxIterations) {
            methods = MethodUtils.mergeMethods(
                    MethodUtils.mergeMethods(methods, currentClass.getDeclaredMethods()),
                    currentClass.getMethods()
            );
            currentClass = currentClass.getSuperclass();
            iterationCount++;
        }
        return Arrays.asList(methods);
    }

    /**
     * Builds a fresh MethodFilter on every call, so its skip counter starts again from the
     * criteria's depth.
     */
    private static void collectMatchingMethods(Class clazz, ClassFilter classFilter, List<Method> resultList) {
        MethodFilter methodFilter = new MethodFilter((byte) 0);
        methodFilter.setCriteria(classFilter);
        addMatchingMethods(clazz, methodFilter, resultList);
    }

    public static List<Method> findMethods(Class clazz, ClassFilter classFilter) {
        ArrayList arrayList = new ArrayList();
        collectMatchingMethods(clazz, classFilter, arrayList);
        return arrayList;
    }


    private static void addMatchingMethods(Class clazz, MethodFilter methodFilter, List<Method> resultList) {
        ClassFilter criteria = methodFilter.getCriteria();
        // With no criteria, or with its flag off, only the class's own declared methods are
        // scanned. Otherwise the merged hierarchy from collectMethods is used, limited by the
        // criteria's limit.
        List<Method> declaredMethods = (criteria == null || !criteria.isFlag()) ? Arrays.asList(clazz.getDeclaredMethods()) : collectMethods(clazz, criteria.isFlag(), criteria.getLimit());
        for (Method method : declaredMethods) {
            // matches counts down skipped methods as a side effect, so the order of this list
            // decides which methods are accepted.
            if (methodFilter.matches(method)) {
                resultList.add(method);
            }
        }
    }

    /**
     * Returns the first method accepted in scan order, or null when none is accepted.
     */
    public static Method findFirstMethod(Class clazz, ClassFilter classFilter) {
        ArrayList arrayList = new ArrayList();
        collectMatchingMethods(clazz, classFilter, arrayList);
        return arrayList.isEmpty() ? null : (Method) arrayList.get(0);
    }


    /**
     * Lists this node's keywords and then each ancestor's, from nearest to root. Duplicates are
     * kept.
     */
    public final List<String> getFieldNames() {
        List<String> fieldLabels = new ArrayList(this.classInfo.getKeywords());
        AdConfig parent = this.superNode;
        if (parent != null) {
            fieldLabels.addAll(parent.getFieldNames());
        }

        return fieldLabels;
    }

    public final AdConfig getSuper() {
        return this.superNode;
    }

    /**
     * Returns the first handler mapped to fieldName, starting at this node, so a nearer node
     * shadows its ancestors. The result is null if no node maps the name or if the mapped value is
     * null.
     */
    public final EventHandler findField(String fieldName) {
        EventHandler eventHandler;
        AdConfig currentNode = this;
        do {
            Map<String, EventHandler> handlers = currentNode.classInfo.getEvents();
            eventHandler = handlers.get(fieldName);
            if (eventHandler != null) {
                break;
            }
            currentNode = currentNode.superNode;
        } while (currentNode != null);
        return eventHandler;
    }

    /**
     * Concatenates items nearest-first, as getFieldNames does with keywords.
     */
    public final List<AdEvent> getMethodInfos() {
        List<AdEvent> methodInfos = new ArrayList(this.classInfo.getItems());
        AdConfig parent = this.superNode;
        if (parent != null) {
            methodInfos.addAll(parent.getMethodInfos());
        }

        return methodInfos;
    }


    /**
     * Uses the same nearest-first lookup as findField, against each node's options map.
     */
    public final AdState findMethodInfo(String methodDescriptor) {
        AdState result;
        AdConfig currentNode = this;
        do {
            Map<String, AdState> methodMap = currentNode.classInfo.getOptions();
            result = methodMap.get(methodDescriptor);
            if (result != null) {
                break;
            }
            currentNode = currentNode.superNode;
        } while (currentNode != null);
        return result;
    }


    public final String getClassName() {
        return this.classInfo.getAdUnit();
    }

    /**
     * Tests one Method against a ClassFilter. remaining counts how many otherwise passing methods
     * must still be skipped before matches starts answering true.
     */
    public static final class MethodFilter {
        private ClassFilter criteria;
        private int remaining;

        private MethodFilter() {
        }

        public MethodFilter(byte marker) {
            this();
        }

        public final ClassFilter getCriteria() {
            return criteria;
        }

        public final boolean matches(Method method) {
            Class<?>[] paramTypes;

            if (criteria == null) {
                return false;
            }

            // Every offset bit must be present in the modifiers and every count bit must be
            // absent. For example, an offset of PUBLIC|STATIC rejects any instance method.
            if ((method.getModifiers() & criteria.getOffset()) != criteria.getOffset()
                    || (method.getModifiers() & criteria.getCount()) != 0) {
                return false;
            }

            // A return type that appears in the matched-classes list rejects the method outright.
            if (criteria.getMatchedClasses().contains(method.getReturnType())) {
                return false;
            }

            paramTypes = method.getParameterTypes();
            // A position of -1 accepts any arity. Any other position must equal the parameter
            // count.
            if (criteria.getPosition() != -1 && criteria.getPosition() != paramTypes.length) {
                return false;
            }

            List<Class> ignoredClasses = criteria.getIgnoredClasses();
            // When this list is present, it must equal the parameter types exactly, in length and
            // in order.
            if (ignoredClasses != null) {
                if (ignoredClasses.size() != paramTypes.length) {
                    return false;
                }
                for (int i = 0; i < ignoredClasses.size(); i++) {
                    if (!ignoredClasses.get(i).equals(paramTypes[i])) {
                        return false;
                    }
                }
            }

            // With no target class, any return type passes. With one, isEnabled demands the exact
            // return type; otherwise any subtype of the target is accepted.
            if (criteria.getTargetClass() != null
                    ? criteria.isEnabled() ? method.getReturnType().equals(criteria.getTargetClass())
                    : criteria.getTargetClass().isAssignableFrom(method.getReturnType()) : true) {
                // The first depth methods that pass every test are consumed and rejected, and
                // every later one returns true. For example, with depth 2 the third passing method
                // is the first accepted.
                if (remaining == 0) {
                    return true;
                }
                remaining--;
                return false;
            }

            return false;
        }


        /**
         * Resets the skip counter from the new criteria's depth, so a filter can be reused.
         */
        public final void setCriteria(ClassFilter criteria) {
            this.criteria = criteria;
            this.remaining = criteria.getDepth();
        }


    }


}
