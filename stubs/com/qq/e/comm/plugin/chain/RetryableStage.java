// Stand-in for the GDT SDK's load stage that may skip a click and leave it to later stages.
package com.qq.e.comm.plugin.chain;

public interface RetryableStage extends AdLoadStage {

    boolean isSkipped();
}
