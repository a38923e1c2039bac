// Stand-in for the GDT SDK's click context (the click that a chain handles).
package com.qq.e.comm.plugin.chain;

public class ClickContext {
    public boolean firstInChain;
    public boolean notifyOnExhausted;
    public com.qq.e.comm.plugin.adinfo.AdInfo3 adData;
    public boolean primaryMode;
    public boolean multiAllowed;
    public Object extraTarget;
    public long timeoutSeconds;

    public void finish() {
    }
}
