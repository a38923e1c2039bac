// Stand-in for the Pangle SDK's Monitor.
package com.bytedance.sdk.component.config;

public class Monitor {
    private int loaderId;

    public void setLoaderId(int loaderId) {
        this.loaderId = loaderId;
    }
}
