// Stand-in for the EFS APM SDK's StatBase.
package com.efs.sdk.base.core.stat;

public class StatBase {
    public void flush() {
    }
}
