// Stand-in for the GDT SDK's store of the priority last applied per page cache source.
package com.qq.ads.comm.plugin.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Config {
    private static final Map<Integer, Integer> applied = new ConcurrentHashMap<>();

    public static void apply(int sourceId, int priority) {
        applied.put(sourceId, priority);
    }

}
