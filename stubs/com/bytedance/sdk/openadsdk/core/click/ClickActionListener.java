// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickActionListener {
    public ClickActionListener() {
    }
    private final java.util.Map<Class<?>, Object> handlers = new java.util.HashMap<>();
    public ClickActionListener(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3) {
    }
    // The handler of that type, made on first use.
    public synchronized <T> T getHandler(java.lang.Class<T> p0) {
        Object handler = handlers.get(p0);
        if (handler == null) {
            try {
                handler = p0.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            handlers.put(p0, handler);
        }
        return p0.cast(handler);
    }
}
