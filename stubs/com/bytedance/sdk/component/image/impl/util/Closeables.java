// Stand-in for the Pangle ad SDK class Closeables (members from its callers).
package com.bytedance.sdk.component.image.impl.util;

public class Closeables {
    public Closeables() {
    }
    public static void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
