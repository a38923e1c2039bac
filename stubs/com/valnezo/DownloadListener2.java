// Stand-in for the mediation SDK's core DownloadListener2.
package com.valnezo;

public interface DownloadListener2 {
    void onFileLoaded(CacheFile file);

    void onFileFailed(CacheFile file, ErrorInfo errorInfo);
}
