// Stand-in for the Pangle ad SDK class ThreadPools (members from its callers).
package com.bytedance.sdk.component.thread;

public class ThreadPools {
    public ThreadPools() {
    }
    public static Object getExecutor() { return null; }
}
