// Stand-in for the GDT SDK's whole-download progress callback.
package com.qq.e.comm.plugin.download;

public interface DownloadConfig2 {
    void onProgress(long curr, long total);
}
