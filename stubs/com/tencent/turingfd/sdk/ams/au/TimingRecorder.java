// Stand-in for the Turing risk SDK's TimingRecorder.
package com.tencent.turingfd.sdk.ams.au;

public class TimingRecorder {
    public void record(int value, long time) {
    }

    public Object stageDurations;

    public Object durations;
}
