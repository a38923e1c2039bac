// Stand-in for the GDT SDK's crash chain step (filter, writer or uploader of one crash record; true stops the chain).
package com.qq.e.comm.plugin.crash;

public interface CrashTask {

    /**
     * True stops the chain; false lets the record go on to the next step.
     */
    boolean process(CrashRecord crashRecord);
}
