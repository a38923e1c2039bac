// Stand-in for the Kuaishou ad SDK class KSAdInfoData (members from its callers).
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public KSAdInfoData() {
    }
    /**
     * obtain gives null here and so do the setters, so chaining throws; the SDK returns an
     * instance.
     */
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdDescription(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdSource(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppIconUrl(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppName(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setImageList(java.util.List<java.lang.String> p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setInteractionType(int p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setMaterialType(int p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setProductName(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoCoverImageUrl(java.lang.String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoUrl(java.lang.String p0) { return null; }
}
