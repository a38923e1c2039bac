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
        public Builder(com.kwad.sdk.core.response.model.AdTemplate p0) {
            params.adTemplate = p0;
        }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder videoUrl(java.lang.Object p0) { params.videoUrl = p0; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder manifest(java.lang.Object p0) { params.manifest = p0; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder videoPlayerStatus(com.kwad.sdk.core.response.model.VideoPlayerStatus p0) { params.videoPlayerStatus = p0; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder.Builder playParam(com.kwad.sdk.contentalliance.detail.video.PlayParam p0) { params.playParam = p0; return this; }
        public com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder build() { return params; }
    }
}
