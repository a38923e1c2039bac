// Stand-in for the Pangle ad SDK class BaseClickListener (members from its callers): one handler
// of each kind, made on first use.
package com.bytedance.sdk.openadsdk.core.click;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseClickListener {
    private final Map<Class<?>, Object> handlers = new ConcurrentHashMap<>();

    public BaseClickListener() {
    }
    public <T> T getHandler(java.lang.Class<T> handlerType) {
        return handlerType.cast(handlers.computeIfAbsent(handlerType, type -> {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
