// Stand-in for the Pangle ad SDK class SuccessToastRunnable (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class SuccessToastRunnable implements Runnable {
    public SuccessToastRunnable() {
    }
    public SuccessToastRunnable(ResourceLoadCallback callback) {
    }
    @Override
    public void run() {
    }
}
