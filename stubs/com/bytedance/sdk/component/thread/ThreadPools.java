// Stand-in for the Pangle ad SDK class ThreadPools (members from its callers).
package com.bytedance.sdk.component.thread;

public class ThreadPools {
    public ThreadPools() {
    }
    public static java.util.concurrent.ExecutorService getExecutor() { return TaskRunner.getExecutor(); }
}
