// Stand-in for the Pangle SDK's NamedRunnable: a named task for an executor.
package com.bytedance.sdk.component.net.exec.response;

public abstract class NamedRunnable implements Runnable {
    private final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
