// Stand-in for the Pangle network component's IO helper.
package com.bytedance.sdk.component.net.core.utils;

import java.io.Closeable;

public class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
