// Stand-in for the GDT SDK's click chain handler that can become ready before it accepts.
package com.qq.e.comm.plugin.chain;

public interface EventQueue extends ChainHandler {

    void applyFlag(boolean flag);

    boolean isReady();
}
