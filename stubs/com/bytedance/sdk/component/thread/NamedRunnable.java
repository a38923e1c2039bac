// Stand-in for the Pangle SDK's NamedRunnable.
package com.bytedance.sdk.component.thread;

public class NamedRunnable {
    public NamedRunnable(String a0) {
    }

    public NamedRunnable() {
    }
}
