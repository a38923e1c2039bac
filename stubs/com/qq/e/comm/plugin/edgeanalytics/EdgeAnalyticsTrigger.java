// Stand-in for the GDT SDK's edge analytics trigger point (a trigger hands on to the edge analytics manager's start).
package com.qq.e.comm.plugin.edgeanalytics;

public class EdgeAnalyticsTrigger {
    private static volatile int lastTrigger;

    public static void trigger(int point) {
        lastTrigger = point;
    }
}
