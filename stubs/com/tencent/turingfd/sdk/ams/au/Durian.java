// Stand-in for the Turing risk SDK's timed field helper.
package com.tencent.turingfd.sdk.ams.au;

import java.util.Map;

public class Durian {
    public static void putTimed(Map<String, String> map, String key, String value, long start, int id) {
        map.put(key, value);
        Metrics.record(id, System.currentTimeMillis() - start);
    }
}
