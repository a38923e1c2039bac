// Stand-in for the EFS APM SDK's selection of cached log files for one upload round.
package com.efs.sdk.base.core.cache;

import java.io.File;

public interface IFileFilter {
    boolean accept(File file);

    boolean hasTask();

    void finish();
}
