// Stand-in for the Pangle SDK's ReportTask.
package com.bytedance.adsdk.ugeno.animation;

public class ReportTask {
    public static ActionConfig parse(String a0) {
        return null;
    }
}
