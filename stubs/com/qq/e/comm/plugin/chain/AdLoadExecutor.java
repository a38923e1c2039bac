// Stand-in for the GDT SDK's executor of click load tasks (counts the tasks running).
package com.qq.e.comm.plugin.chain;

import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadExecutor {

    private static final AtomicInteger RUNNING = new AtomicInteger();

    public static AtomicInteger getRunningCount() {
        return RUNNING;
    }
}
