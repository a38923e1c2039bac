// Stand-in for the Pangle SDK's ThreadPoolHelper.
package com.bytedance.sdk.component.adexpress.thread;

public class ThreadPoolHelper {
    public static Object execute(com.bytedance.sdk.component.executor.NamedTask task, int priority) {
        return null;
    }
}
