// Stand-in for the Turing risk SDK's collection timings.
package com.tencent.turingfd.sdk.ams.au;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Metrics {
    public static final Map<Integer, Long> durations = new ConcurrentHashMap<>();

    public static void record(int id, long millis) {
        durations.put(id, millis);
    }
}
