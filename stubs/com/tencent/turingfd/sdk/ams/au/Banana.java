// Stand-in for the Turing risk SDK's timed field helper.
package com.tencent.turingfd.sdk.ams.au;

import java.util.Map;

public class Banana {
    public static void putTimed(Map<String, String> map, String key, String value, long start,
                                TimingRecorder recorder, int id) {
        map.put(key, value);
        recorder.record(id, System.currentTimeMillis() - start);
    }
}
