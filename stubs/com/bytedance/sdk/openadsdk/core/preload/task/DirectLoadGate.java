// Stand-in for the Pangle ad SDK class DirectLoadGate (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class DirectLoadGate extends AdLoadGate {
    public DirectLoadGate() {
    }
    @Override
    public boolean prepareTask() { return true; }
}
