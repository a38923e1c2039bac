// Stand-in for the Pangle SDK's PackageNameProbe.
package com.bytedance.sdk.component.eventlog.core.thread;

public class PackageNameProbe {
    private int priority;

    public PackageNameProbe(String a0) {
    }

    public PackageNameProbe() {
    }

    public void run() {
    }

    public void setPriority(int a0) {
        this.priority = a0;
    }
}
