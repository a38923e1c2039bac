// Stand-in for the GDT SDK's monitor of how long a launched page takes to show (records the start).
package com.qq.e.comm.plugin.diagnostic;

public class LaunchMonitor {

    private static final LaunchMonitor INSTANCE = new LaunchMonitor();

    private int type;
    private long startTime;

    public static LaunchMonitor getInstance() {
        return INSTANCE;
    }

    public LaunchMonitor setType(int type) {
        this.type = type;
        return this;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
