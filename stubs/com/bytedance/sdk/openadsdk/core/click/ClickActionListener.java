// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickActionListener {
    public ClickActionListener() {
    }
    private final java.util.Map<Class<?>, Object> handlers = new java.util.HashMap<>();
    public ClickActionListener(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 material, String key, int tagCode) {
    }
    // The handler of that type, made on first use.
    public synchronized <T> T getHandler(java.lang.Class<T> type) {
        Object handler = handlers.get(type);
        if (handler == null) {
            try {
                handler = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            handlers.put(type, handler);
        }
        return type.cast(handler);
    }
}
