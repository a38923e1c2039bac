// Stand-in for the Kuaishou ad SDK class DownloadFileService (members from its callers).
package com.kwad.sdk.service.api;

public interface DownloadFileService {
    default void downloadFile(boolean p0, java.lang.String url, java.lang.String p2, java.lang.String p3) {}
    default java.io.File getCachedFile(java.lang.String url) { return null; }
}
