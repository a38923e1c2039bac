// Stand-in for the vivo ad SDK's exposure counter of native ads.
package com.vivo.mobilead.nnative;

import java.util.concurrent.atomic.AtomicInteger;

public class NativeExposeTracker {
    private static final AtomicInteger EXPOSURES = new AtomicInteger();

    public static void notifyExpose() {
        EXPOSURES.incrementAndGet();
    }
}
