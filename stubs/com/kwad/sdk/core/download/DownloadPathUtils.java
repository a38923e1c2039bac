// Stand-in for the Kuaishou ad SDK class DownloadPathUtils (members from its callers).
package com.kwad.sdk.core.download;

public class DownloadPathUtils {
    public DownloadPathUtils() {
    }
    public static java.lang.String getDownloadFilePath(com.kwad.sdk.core.response.model.AdInfo adInfo) { return null; }
}
