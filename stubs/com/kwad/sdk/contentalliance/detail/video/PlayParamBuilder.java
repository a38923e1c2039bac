// Stand-in for the Kuaishou ad SDK class PlayParamBuilder (members from its callers).
package com.kwad.sdk.contentalliance.detail.video;

public class PlayParamBuilder {
    public PlayParamBuilder() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(com.kwad.sdk.core.response.model.AdTemplate p0) {
        }
        public java.lang.Object videoUrl(java.lang.Object p0) { return null; }
    }
}
