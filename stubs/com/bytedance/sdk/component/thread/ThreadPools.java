// Stand-in for the Pangle SDK's ThreadPools.
package com.bytedance.sdk.component.thread;

public class ThreadPools {
    public static Object execute(com.bytedance.sdk.component.thread.NamedRunnable a0) {
        return null;
    }
}
