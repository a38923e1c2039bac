// Stand-in for the EFS APM SDK's IFileFilter.
package com.efs.sdk.base.core.cache;

public class IFileFilter {
    public boolean hasTask() {
        return false;
    }

    public void finish() {
    }
}
