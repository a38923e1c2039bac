// Stand-in for the Pangle ad SDK class Closeables (members from its callers).
package com.bytedance.sdk.component.image.impl.util;

public class Closeables {
    public Closeables() {
    }
    public static void close(com.bytedance.sdk.component.net.http.NetResponse p0) {}
}
