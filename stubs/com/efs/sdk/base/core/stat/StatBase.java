// Stand-in for the EFS APM SDK's base of its statistics collectors.
package com.efs.sdk.base.core.stat;

public abstract class StatBase {
    /** Where finished records go; nothing is sent while it is null. */
    public StatManager.LogReporter sender;

    /** Sends what was collected so far. */
    public abstract void flush();
}
