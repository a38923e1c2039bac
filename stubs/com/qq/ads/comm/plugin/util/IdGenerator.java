// Stand-in for the GDT SDK's process-wide id counter.
package com.qq.ads.comm.plugin.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    public static int next() {
        return NEXT.getAndIncrement();
    }

    public static int nextId() {
        return next();
    }
}
