// Stand-in for the Pangle ad SDK class RequestFactory (members from its callers).
package com.bytedance.sdk.component.offline.config;

public class RequestFactory {
    public RequestFactory() {
    }
    public static Object Cache;
    public static Object instance;
    public static com.bytedance.sdk.component.offline.config.ConfigGroup forTag(Object p0) { return null; }
}
