// Stand-in for the Pangle ad SDK class ResponseRegistry (members from its callers).
package com.bytedance.sdk.component.net.event;

public class ResponseRegistry {
    public ResponseRegistry() {
    }
    public static Object lookup(String p0) { return null; }
}
