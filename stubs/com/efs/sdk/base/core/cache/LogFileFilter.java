// Stand-in for the EFS APM SDK's filter of regular cached log files.
package com.efs.sdk.base.core.cache;

import java.io.File;

public class LogFileFilter implements IFileFilter {
    private boolean running;

    @Override
    public boolean accept(File file) {
        running = true;
        return file.isFile() && file.length() > 0;
    }

    @Override
    public boolean hasTask() {
        return running;
    }

    @Override
    public void finish() {
        running = false;
    }
}
