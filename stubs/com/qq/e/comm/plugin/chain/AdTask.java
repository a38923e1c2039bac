// Stand-in for the GDT SDK's holder of a click task (its request, task key, launch report and start time).
package com.qq.e.comm.plugin.chain;

public class AdTask {

    public final AdRequest request;
    private final String taskKey;
    private final IntentLaunchTask.LaunchRecord reportInfo;
    private final long startTime;

    public AdTask(AdRequest request, String taskKey, long startTime) {
        this.request = request;
        this.taskKey = taskKey;
        this.reportInfo = new IntentLaunchTask.LaunchRecord(request.reportParams);
        this.startTime = startTime;
    }

    public static String getTaskKey(AdTask task) {
        return task.taskKey;
    }

    public static IntentLaunchTask.LaunchRecord getReportInfo(AdTask task) {
        return task.reportInfo;
    }

    public static long getStartTime(AdTask task) {
        return task.startTime;
    }
}
