// Stand-in for the GDT SDK's frame rate monitor interface and its frame counts.
package com.qq.e.comm.plugin.diagnostic;

public interface FrameMonitor {

    void start();

    void stop();

    FrameStats getStats();

    class FrameStats {
        public final int bucket0to2;
        public final int bucket3to8;
        public final int bucket9to23;
        public final int bucket24to41;
        public final int bucket42plus;

        public FrameStats(int bucket0to2, int bucket3to8, int bucket9to23, int bucket24to41, int bucket42plus) {
            this.bucket0to2 = bucket0to2;
            this.bucket3to8 = bucket3to8;
            this.bucket9to23 = bucket9to23;
            this.bucket24to41 = bucket24to41;
            this.bucket42plus = bucket42plus;
        }
    }
}
