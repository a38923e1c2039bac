// Stand-in for the Kuaishou ad SDK class ImageLoaderInfo (members from its callers).
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
    public ImageLoaderInfo() {
    }
}
