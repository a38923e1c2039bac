// Stand-in for the vivo ad SDK's report constants (monitor events).
package com.vivo.mobilead.model;

public class ReportConstants {
    public static class ReportEvent {
        public static final int EXPOSURE = 1;
        public static final int CLICK = 2;
        public static final int VIDEO_START = 3;
        public static final int VIDEO_COMPLETE = 4;
    }

    /** Where a click on the reward video came from. */
    public enum ClickSource {
        TAP, GESTURE
    }
}
