// Stand-in for the GDT SDK's shared dynamic-template flags and play state.
package com.qq.e.comm.plugin.dynamic;

public class DynamicCommon {

    /** Whether playback events skip their report. */
    public static boolean skipReport;

    public static class DynamicState {
        public boolean ended;

        public boolean isEnded() {
            return ended;
        }
    }
}
