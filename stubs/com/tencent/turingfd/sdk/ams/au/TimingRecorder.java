// Stand-in for the Turing risk SDK's per-request timings.
package com.tencent.turingfd.sdk.ams.au;

import java.util.LinkedHashMap;
import java.util.Map;

public class TimingRecorder {
    public final Map<Integer, Long> durations = new LinkedHashMap<>();

    public final Map<Integer, Long> stageDurations = new LinkedHashMap<>();

    public void record(int id, long millis) {
        durations.put(id, millis);
    }
}
