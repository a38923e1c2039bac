// Stand-in for the Kuaishou ad SDK class KSAdInfoData (members from its callers).
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public KSAdInfoData() {
    }
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdDescription(java.lang.String adDescription) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdSource(java.lang.String adSource) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppIconUrl(java.lang.String appIconUrl) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppName(java.lang.String appName) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setImageList(java.util.List<java.lang.String> imageList) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setInteractionType(int interactionType) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setMaterialType(int materialType) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setProductName(java.lang.String productName) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoCoverImageUrl(java.lang.String videoCoverImageUrl) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoUrl(java.lang.String videoUrl) { return null; }
}
