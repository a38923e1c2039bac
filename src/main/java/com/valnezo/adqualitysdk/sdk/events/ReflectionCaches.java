/*
 * Holds one lazily created, process-wide pair of caches, a FieldSearcher and a Dispatcher2, behind
 * a lock on the class.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ReflectionCaches {
    private static ReflectionCaches instance;
    private final FieldSearcher fieldsCache = new FieldSearcher();
    private final Dispatcher2 methodsCache = new Dispatcher2();

    private ReflectionCaches() {
    }

    public static ReflectionCaches getInstance() {
        synchronized (ReflectionCaches.class) {
            if (instance == null) {
                instance = new ReflectionCaches();
            }
            return instance;
        }
    }

    /**
     * Only later getInstance calls get a new instance. Callers still holding the old one keep its
     * caches.
     */
    public static void clearInstance() {
        synchronized (ReflectionCaches.class) {
            instance = null;
        }
    }

    public final FieldSearcher getFieldsCache() {
        return fieldsCache;
    }

    public final Dispatcher2 getMethodsCache() {
        return methodsCache;
    }
}
