// Stand-in for the Turing risk SDK's stream closing helper.
package com.tencent.turingfd.sdk.ams.au;

import java.io.Closeable;

public class Ara {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
        }
    }
}
