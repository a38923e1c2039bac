// Stand-in for the Kuaishou ad SDK class AdPreloadHelper (members from its callers).
package com.kwad.components.ad.preload;

public class AdPreloadHelper {
    public AdPreloadHelper() {
    }
    // Fetches the ad's video from the URL it was served with, on the calling thread, through the SDK's
    // own downloader, and calls back once it has come; a failed fetch gives no callback. The SDK has
    // no context here, so no cache folder: the fetched bytes are not kept.
    public static void preload(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean p1, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig preCacheConfig, com.kwad.components.ad.preload.PreloadCallback callback) {
        java.lang.String url = com.kwad.sdk.core.response.adinfo.AdInfoUtils.getMaterialUrl(com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(adTemplate));
        if (!android.text.TextUtils.isEmpty(url) && com.kwad.sdk.core.network.http.AdHttpDownloader.download(url, java.io.OutputStream.nullOutputStream(),
                new com.kwad.sdk.core.network.http.AdHttpDownloader.DownloadResult(), -1L, null)) {
            callback.onPreloadFinished();
        }
    }
}
