// Stand-in for the Kuaishou ad SDK's service registry.
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.api.SdkConfig;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static Context context;
    private static SdkConfig sdkConfig = new SdkConfig();

    private ServiceProvider() {
    }

    public static void init(Context appContext, SdkConfig config) {
        context = appContext == null ? null : appContext.getApplicationContext();
        if (config != null) {
            sdkConfig = config;
        }
    }

    public static <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** An interface with no registered service answers with a default value for every call. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null && type.isInterface()) {
            service = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> defaultValue(method.getReturnType()));
            SERVICES.put(type, service);
        }
        return (T) service;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == short.class || type == byte.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == char.class) {
            return '\0';
        }
        return null;
    }

    private static final java.util.List<com.kwad.sdk.callback.ServiceCallback<Throwable>> ERROR_CALLBACKS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void addErrorCallback(com.kwad.sdk.callback.ServiceCallback<Throwable> callback) {
        ERROR_CALLBACKS.add(callback);
    }

    public static void reportError(Throwable t) {
        for (com.kwad.sdk.callback.ServiceCallback<Throwable> callback : ERROR_CALLBACKS) {
            callback.accept(t);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }
}
