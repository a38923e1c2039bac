// Stand-in for the Pangle SDK's thread proxy: runs a thread's body on a carrier thread.
package com.bytedance.sdk.component.thread.wrapper;

public class ThreadProxy {
    private final Thread carrier;

    public ThreadProxy(final Thread target) {
        carrier = new Thread(target::run, target.getName());
    }

    public void start() {
        carrier.start();
    }

    public void interrupt() {
        carrier.interrupt();
    }

    public boolean isInterrupted() {
        return carrier.isInterrupted();
    }
}
