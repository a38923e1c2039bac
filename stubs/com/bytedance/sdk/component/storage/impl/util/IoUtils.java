// Stand-in for the Pangle storage component's IO helper.
package com.bytedance.sdk.component.storage.impl.util;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
