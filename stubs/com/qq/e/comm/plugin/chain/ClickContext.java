// Stand-in for the GDT SDK's click context (the click that a chain handles).
package com.qq.e.comm.plugin.chain;

public class ClickContext {
    public boolean firstInChain;
    public boolean notifyOnExhausted;

    public void finish() {
    }
}
