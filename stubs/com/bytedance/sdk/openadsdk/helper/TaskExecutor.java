// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object runOnUiThreadChecked(com.bytedance.sdk.component.executor.NamedTask p0) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            p0.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(p0);
        }
        return null;
    }
}
