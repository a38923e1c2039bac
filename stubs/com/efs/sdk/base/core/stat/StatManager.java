// Stand-in for the EFS APM SDK's StatManager.
package com.efs.sdk.base.core.stat;

public class StatManager {
    public static Object MonitorReporter;

    public Object reporter;

    public Object config;

    public static class MonitorReporter {
    }

    public static Object Holder;
}
