// Stand-in for the Kuaishou ad SDK class BlockEvent (members from its callers).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent {
    public long blockDuration;
    public long blockLoopInterval;
    public long blockTimeThreshold;
    public long calcBlockOverhead;
    public java.lang.String currentActivity;
    public java.lang.String processName;
    public java.util.List stackTraceSample;
    public BlockEvent() {
    }
    public static class BlockInfo {
        public long duration;
        public boolean flagged;
        public java.lang.String message;
        public int repeatCount;
        public long timestamp;
        public BlockInfo() {
        }
    }
    public static class StackFrame {
        public StackFrame() {
        }
        public void parseJson(org.json.JSONObject json) {}
    }
}
