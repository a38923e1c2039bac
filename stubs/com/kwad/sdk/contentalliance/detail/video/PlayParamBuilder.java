// Stand-in for the Kuaishou ad SDK class PlayParamBuilder (members from its callers).
package com.kwad.sdk.contentalliance.detail.video;

public class PlayParamBuilder {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public java.lang.Object videoUrl;
    public java.lang.Object manifest;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus;
    public com.kwad.sdk.contentalliance.detail.video.PlayParam playParam;
    public PlayParamBuilder() {
    }
    public static class Builder {
        private final com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder params = new com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder();
        public Builder() {
        }
        public Builder(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
            params.adTemplate = adTemplate;
        }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder videoUrl(java.lang.Object videoUrl) { params.videoUrl = videoUrl; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder manifest(java.lang.Object manifest) { params.manifest = manifest; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder videoPlayerStatus(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus) { params.videoPlayerStatus = videoPlayerStatus; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder playParam(com.kwad.sdk.contentalliance.detail.video.PlayParam playParam) { params.playParam = playParam; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder build() { return params; }
    }
}
