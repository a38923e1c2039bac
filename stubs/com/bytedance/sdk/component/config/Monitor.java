// Stand-in for the Pangle SDK's Monitor.
package com.bytedance.sdk.component.config;

public class Monitor {
    private int loaderId;

    public void setLoaderId(int a0) {
        this.loaderId = a0;
    }
}
