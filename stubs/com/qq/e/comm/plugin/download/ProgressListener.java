// Stand-in for the GDT SDK's per-segment download progress callback.
package com.qq.e.comm.plugin.download;

public interface ProgressListener {
    void onProgress(long downloaded);
}
