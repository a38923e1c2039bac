// Stand-in for the GDT SDK's listener of a progress timer.
package com.qq.e.comm.plugin.util.timer;

public interface ProgressListener {

    void onProgress(long position);

    long getMaxDuration();

    void onStart(long position);
}
