// Stand-in for the Pangle SDK's PackageNameProbe.
package com.bytedance.sdk.component.net.exec.retry;

public class PackageNameProbe {
    private int tag;

    private Object monitor;

    private android.os.Handler handler;

    public android.os.Handler getHandler() {
        return handler;
    }

    public Object getMonitor() {
        return monitor;
    }

    public int getTag() {
        return tag;
    }

    public void post(int a0, String a1) {
    }
}
